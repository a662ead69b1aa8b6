/*
 * Hands out job ids from a shared static counter.
 */
package com.quadarix.mapssdk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/*package*/ final class JobIdManager {
	/**
	 * With the counter at 1, type 100 first gives 101, then 102, as the counter increments.
	 */
	public static int allocateJobId(int jobType) {
		return (jobType + (nextJobId++));
	}

	@Retention(value = RetentionPolicy.SOURCE)
	public @interface JobType {}

	public static int				nextJobId			= 1;
}
