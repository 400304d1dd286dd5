package com.minolor.laclock.room;

import O.q_2;

import app.reminder.ReminderDao;

/**
 * Holds the reminders table; the subclass supplies the DAO.
 */
public abstract class AppDatabase extends q_2 {
    public abstract ReminderDao getReminderDao();
}
