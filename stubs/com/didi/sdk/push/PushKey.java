// Stand-in for the push SDK's key of a receive listener: the type of the messages it takes.
package com.didi.sdk.push;

public interface PushKey {

    long generateKey();

    final class Creator {

        private Creator() {
        }

        /** The key of the messages of the type. */
        public static PushKey createPushMsgKey(int msgType) {
            return () -> msgType;
        }
    }
}
