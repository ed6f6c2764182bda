package com.didi.onehybrid.model

/** What the reminder shown before a third-party page says. */
class ThirdPageReminderData
