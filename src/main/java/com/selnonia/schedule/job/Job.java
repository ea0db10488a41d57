package com.selnonia.schedule.job;

/**
 * A scheduled job, handed to JobListener when it is ready.
 */
public interface Job {
}
