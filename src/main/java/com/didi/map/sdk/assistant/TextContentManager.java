/*
 * Lazily created singleton, built by the nested holder class on first getInstance, that keeps a
 * list of TextContent items and keyword-to-answer lists and picks random entries from them.
 * Missing or empty data yields null from pickRandomContent and EMPTY from getAnswer instead of
 * throwing.
 */
package com.didi.map.sdk.assistant;

import android.os.SystemClock;

import com.didi.map.sdk.assistant.net.bubble.TextContent;
import com.didi.sdk.util.collection.CollectionUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class TextContentManager {
    private List<TextContent> textContents;
    private Map<String, List<String>> answersByKeyword = new HashMap<>();
    public static final String EMPTY = "";

    private TextContentManager() {
    }

    public static TextContentManager getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        static final TextContentManager INSTANCE = new TextContentManager();
    }

    public void setTextContents(List<TextContent> textContents) {
        this.textContents = textContents;
    }

    public TextContent pickRandomContent() {
        if (CollectionUtil.isEmpty(textContents)) {
            return null;
        }
        // The index is uniform over 0 to size minus one; with three items nextInt(3) yields 0, 1
        // or 2.
        Random random = new Random();
        return textContents.get(random.nextInt(textContents.size()));
    }

    /**
     * An empty answer list is ignored, leaving any earlier list for that keyword in place.
     */
    public void putAnswers(String keyword, List<String> answers) {
        if (CollectionUtil.isEmpty(answers)) {
            return;
        }
        answersByKeyword.put(keyword, answers);
    }

    public String getAnswer(String keyword) {
        if (CollectionUtil.isMapEmpty(answersByKeyword)) {
            return EMPTY;
        }
        List<String> answers = answersByKeyword.get(keyword);
        if (CollectionUtil.isEmpty(answers)) {
            return EMPTY;
        }
        return answers.get(new Random().nextInt(answers.size()));
    }

    public String getRandomHint() {
        // Chooses between two fixed hint strings by the parity of uptime milliseconds: 1001 gives
        // the first, 1000 the second.
        return SystemClock.uptimeMillis() % 2 == 1 ? "搜索天安门" : "导航到天安门";
    }

    public boolean hasAnswers(String keyword) {
        if (CollectionUtil.isMapEmpty(answersByKeyword)) {
            return false;
        }
        return !CollectionUtil.isEmpty(answersByKeyword.get(keyword));
    }
}
