package com.elrovia.core;

/** Timing of the BLE core (ms). */
public class BLEConfig {
    /** Default time one whole write task (connect, discover, write, answer) may take. */
    public static final long DEFAULT_WHOLE_TASK_TIMEOUT = 20 * 1000;
    public static long WHOLE_TASK_TIMEOUT_INTERVAL = DEFAULT_WHOLE_TASK_TIMEOUT;
    /** How long to wait for the disconnect callback before treating the link as closed. */
    public static long WAIT_DISCONNECT_INTERVAL = 3 * 1000;
    /** Pause between two 20-byte packets of one frame; tuned per phone model by BLEInit. */
    public static int SPEED_SHRESHOLD = 800;

    public static void configWholeTaskTimeoutInterval(long interval) {
        WHOLE_TASK_TIMEOUT_INTERVAL = interval;
    }

    public static void resumeWholeTaskTimeoutInterval() {
        WHOLE_TASK_TIMEOUT_INTERVAL = DEFAULT_WHOLE_TASK_TIMEOUT;
    }
}
