package com.didi.sdk.business.api;

/** The app's runtime permissions: what each request asks for, and who hears of its result. */
public interface PermissionServiceProvider {

    /** One request of a permission: its scene, request code and manifest permission, and the checker that runs it. */
    interface Permission {
        int getScene();

        String getDesc();

        int getRequestCode();

        Class<?> getCheckerClz();

        boolean isCompulsive();

        String getString();

        boolean checkOnPageStarted();
    }

    interface CameraPermission {
        Permission getOnFaceVerify();

        Permission getOnH5TakePic();

        Permission getOnScanCode();
    }

    interface PhoneInfoPermission {
        Permission getOnH5Take();
    }

    interface SdCardPermission {
        Permission getOnH5TakePic();

        Permission getOnScanQrCode();
    }

    interface RequestCallback {
        void onGranted(Permission permission);

        void onDenied(Permission permission);
    }

    interface Listener {
        void onNotify(Permission permission);
    }
}
