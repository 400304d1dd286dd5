/*
 * Declares a Room database whose only accessor returns the reminder DAO.
 */
package com.minolor.laclock.room;

import androidx.room.RoomDatabase;

import app.reminder.ReminderDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract ReminderDao getReminderDao();
}
