package com.didi.sdk.business.api;

/** The IM with the passenger of an order: the state of its contact button. */
public interface IMServiceProvider {

    /** The unread badge of a contact button. */
    interface ContactViewState {
        void setControlInfo(ContactBtnControlInfo info);

        void setText(CharSequence text);

        void setVisibility(int visibility);
    }

    /** How the order's contact button shows: 1 usable, 2 shown but closed (a tap tells interceptMsg), else hidden. */
    class ContactBtnControlInfo {
        public int showType;
        public String interceptMsg;

        public ContactBtnControlInfo(int showType) {
            this.showType = showType;
        }
    }

    /** What IM knows of an order. */
    interface IMOrderInfo {
        int getVehicleType();
    }
}
