/*
 * Runs the road-report services against a local test server and records in seen how each callback
 * ended. Calls finish asynchronously, so each test polls with idleUntil until the expected number
 * of results is in. The results are then compared as sets, since their arrival order isn't fixed.
 */
package com.didi.sdk.keyreport

import com.didi.sdk.keyreport.userexp.UserExpCarCircleServiceLocator
import com.didi.sdk.keyreport.userexp.UserExpCommentServiceLocator
import com.didi.sdk.keyreport.userexp.UserParticipationServiceLocator
import com.didi.sdk.keyreport.userexp.entry.ExpGreatRequest
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentRequest
import com.didichuxing.foundation.rpc.RpcService
import com.peltelin.driver.idleUntil
import com.peltelin.driver.serve
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class RoadReportTest {

    /**
     * A getter, so the application is read on each use rather than once when the test instance is
     * built.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val seen = mutableListOf<String>()

    /**
     * Builds a callback that records "name errno" on success and "name failed" on an IOException;
     * errno pulls the code out of the typed result.
     */
    private fun <T> callback(name: String, errno: (T) -> Int) = object : RpcService.Callback<T> {
        override fun onSuccess(result: T) {
            seen += "$name ${errno(result)}"
        }

        override fun onFailure(e: IOException) {
            seen += "$name failed"
        }
    }

    @Test
    fun eventVoteDetailAndCommentsComeFromTheServerAndAMissingAnswerFails() {
        val server = serve("fetchEventVoteDetail" to """{"errno":0}""", "fetchCommentList" to """{"errno":0}""")
        UserParticipationServiceLocator.instance().getUserParticipationServiceLocator(context)
                .fetchEventVoteDetail(hashMapOf("event_id" to "e1"), callback("vote") { it.errno })
        val comments = UserExpCommentServiceLocator.instance().getCommentServiceLocator(context)
        comments.fetchCommentList(hashMapOf("event_id" to "e1", "page" to 2), callback("list") { it.errno })
        // No answer is served for the comment config, so this call is expected to end in
        // onFailure.
        comments.fetchCommentConfig(hashMapOf(), callback("config") { it.errno })
        idleUntil { seen.size == 3 }
        server.stop()
        assertEquals(setOf("vote 0", "list 0", "config failed"), seen.toSet())
    }

    @Test
    fun aCommentPostedAndALikeReachTheServerWithTheirFields() {
        val server = serve("postExpComment" to """{"errno":0}""", "addExpGreat" to """{"errno":0}""", "delExpGreat" to """{"errno":3}""")
        val circle = UserExpCarCircleServiceLocator.instance().getCarCircleServiceLocator(context)
        circle.postExpComment(ExpPostCommentRequest("e1", "road closed"), callback("post") { it.errno })
        // Waits for the post to finish before sending the like and unlike.
        idleUntil { seen.size == 1 }
        circle.addExpGreat(ExpGreatRequest("e1", "c9"), callback("like") { it.errno })
        circle.delExpGreat(ExpGreatRequest("e1", "c9"), callback("unlike") { it.errno })
        idleUntil { seen.size == 3 }
        server.stop()
        // Request bodies are wrapped in a data object with camelCase field names.
        assertEquals("""{"data":{"eventId":"e1","content":"road closed"}}""", server.received("/postExpComment"))
        assertEquals("""{"data":{"eventId":"e1","commentId":"c9"}}""", server.received("/addExpGreat"))
        // A non-zero errno such as 3 still arrives through onSuccess.
        assertEquals(setOf("post 0", "like 0", "unlike 3"), seen.toSet())
    }
}
