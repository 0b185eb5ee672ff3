package app.tasks;

import androidx.lifecycle.p1_2;
import androidx.lifecycle.r0_2;

import java.util.HashMap;

public final class TaskViewModel extends p1_2 {

    /**
     * Starts empty, and the constructor adds nothing to it.
     */
    public final HashMap savedStates = new HashMap<>();

    public TaskViewModel() {
        new r0_2();
        new r0_2();
        new r0_2();
        new r0_2();
    }
}
