/*
 * A single callback that is handed a Job once it is ready.
 */
package app.schedule;

import com.selnonia.schedule.job.Job;

public interface JobListener {

    void onJobReady(Job job);
}
