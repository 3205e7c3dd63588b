package com.ixriro.iflydownandroid.database.repository;

public final class DownloadRepository {
    /**
     * The states of a download, stored by name in downloads.status; the queue's SQL compares
     * these names.
     */
    public enum Status {
        Active, ActivePaused, Queued, QueuedPaused, Cancelled, Error, Saved
    }
}
