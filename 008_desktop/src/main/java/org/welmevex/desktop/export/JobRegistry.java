/*
 * Process-wide singleton that maps random job IDs to export job descriptors. Jobs are added with a
 * fresh ID, looked up by it, and kept until releaseJob removes them. Every method is synchronized:
 * getInstance on the class and the others on the registry.
 */
package org.welmevex.desktop.export;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class JobRegistry {

	private static JobRegistry _instance;
	
	private Map<Integer, JobDescriptor> jobs = new HashMap<Integer, JobDescriptor>();
	
	// source of job IDs; IDs are random and never collide with a registered job
	private final SecureRandom random = new SecureRandom();
	
	private JobRegistry() {
		
	}

	public synchronized static JobRegistry getInstance() {
		
		if (_instance == null) {
			_instance = new JobRegistry();
		}
		return _instance;
	}

	public synchronized int addJob(final JobDescriptor job) {
		
		Integer jobID;
		do {
			// nextInt(Integer.MAX_VALUE) returns 0 to 2147483646, so adding 1 gives 1 to
			// 2147483647 without overflow and never 0, the unset ID.
			jobID = this.random.nextInt(Integer.MAX_VALUE) + 1;
		} while (this.jobs.containsKey(jobID));
		job.setID(jobID);
		this.jobs.put(jobID, job);
		return jobID;
	}

	public synchronized JobDescriptor getJob(final Integer id) {
		
		if (this.jobs.containsKey(id)) {
			return this.jobs.get(id);
		} 
		return null;
	}
	
	public synchronized void releaseJob(final Integer id) {
		
		if(this.jobs.containsKey(id)) {
			this.jobs.remove(id);
		}
	}
}
