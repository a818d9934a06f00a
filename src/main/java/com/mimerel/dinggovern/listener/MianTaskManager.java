/*
 * Keeps one shared stack of weak references to activities, so screens can be finished one at a
 * time, by class, or all at once. getInstance creates the single instance and keeps only the
 * application context. The stack is created on the first pushOneActivity, so getLastActivity and
 * finishActivity(Class) need a push first. If the stack is still null, getLastActivity throws
 * instead of returning null.
 */
package com.mimerel.dinggovern.listener;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Stack;

/**
 * 应用程序Activity管理类：用于Activity管理和应用程序退出
 */
public class MianTaskManager {

	/**
	 * Holds WeakReferences, so a pushed activity can still be garbage-collected, and an entry's
	 * get() may return null.
	 */
	private  Stack<WeakReference<Activity>> activityStack;
	private static MianTaskManager instance;
	private Context mContext;

	private MianTaskManager(Context context) {
		mContext = context.getApplicationContext();
	}

	public static MianTaskManager getInstance(Context context) {
		if (instance == null) {
			instance = new MianTaskManager(context);
		}
		return instance;
	}

	public void pushOneActivity(WeakReference<Activity> ref) {
		if (activityStack == null) {
			activityStack = new Stack<>();
		}
		activityStack.add(ref);
	}

	public WeakReference<Activity> getLastActivity() {
		return activityStack.lastElement();
	}

	public void popOneActivity(WeakReference<Activity> ref) {
		if (activityStack != null && activityStack.size() > 0) {
			if (null != ref && null != ref.get()) {
				// Removal matches by identity, so ref must be the same WeakReference object that
				// was pushed. A ref whose activity was already collected is not removed.
				activityStack.remove(ref);
				ref.get().finish();
			}
		}
	}


	public  void finishActivity(Activity activity) {
		if (activity != null) {
			activityStack.remove(activity);
			activity.finish();
		}
	}

	public  void finishAllActivity() {
		if (activityStack != null) {
			if (activityStack.size() > 0) {
				// References that are null or already collected are skipped, and the whole stack
				// is then emptied either way.
				for (int i = 0, size = activityStack.size(); i < size; i++) {
					if (null != activityStack.get(i) && null != activityStack.get(i).get()) {
						activityStack.get(i).get().finish();
					}
				}
			}
			activityStack.clear();
		}
	}


	public  void finishActivity(Class<?> cls) {
		for (WeakReference<Activity> activity : activityStack) {
			Activity activity1 = activity.get();
			if (activity1 != null && activity1.getClass().equals(cls)) {
				finishActivity(activity1);
			}
		}
	}
}
