/* Stand-in for the Bukkit API, not the real one: tasks wait on the ConsoleServer's tick clock. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final Map<Runnable, Long> due = new LinkedHashMap<Runnable, Long>();
	private long now;

	/** Runs the task once, when delay ticks have passed. */
	public void scheduleAsyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		due.put(task, now + delay);
	}

	/** Lets ticks pass and runs the tasks that fall due. */
	public void tick(long ticks) {
		now += ticks;
		for(Map.Entry<Runnable, Long> task : new ArrayList<Map.Entry<Runnable, Long>>(due.entrySet())) {
			if(task.getValue() <= now) {
				due.remove(task.getKey());
				// The task runs on the ticking thread, unlike Bukkit's async tasks.
				task.getKey().run();
			}
		}
	}
}
