// Stand-in for WorkManager 2.9's ConstraintTrackingWorker under the field names of the shipped build
// (B its result future, v its parameters, k the context, y the parameters handed to the delegate,
// C the delegate, z the lock, A set once the constraints became unmet). The served WorkManager 2.10
// rewrote that worker as a coroutine worker without these fields; app.task2.TaskRunnable kind 9 is
// its set-up step and tasks.PairedTask kind 8 takes the delegate's result.
package work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.constraints.ConstraintsState;
import androidx.work.impl.constraints.OnConstraintsStateChangedListener;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import app.task2.TaskRunnable;

public class ConstraintTrackingWorker extends ListenableWorker implements OnConstraintsStateChangedListener {
    public final SettableFuture<ListenableWorker.Result> B = SettableFuture.create();
    public final WorkerParameters v;
    public final Context k;
    public final WorkerParameters y;
    public ListenableWorker C;
    public final Object z = new Object();
    public volatile boolean A;

    public ConstraintTrackingWorker(Context context, WorkerParameters params) {
        super(context, params);
        this.k = context;
        this.v = params;
        this.y = params;
    }

    @Override
    public ListenableFuture<ListenableWorker.Result> startWork() {
        getBackgroundExecutor().execute(new TaskRunnable(9, this));
        return B;
    }

    @Override
    public void onConstraintsStateChanged(WorkSpec workSpec, ConstraintsState state) {
        if (state instanceof ConstraintsState.ConstraintsNotMet) {
            synchronized (z) {
                A = true;
            }
        }
    }
}
