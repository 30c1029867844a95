package com.talrera.compose.util;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Background executor of the compose module: one thread for disk and database work. */
public class AppExecutors {

    private static final ExecutorService DISK_IO = Executors.newSingleThreadExecutor();

    public static Executor diskIO() {
        return DISK_IO;
    }
}
