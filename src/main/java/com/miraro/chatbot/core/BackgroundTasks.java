/*
 * Starts the SDK's background work, each task on its own new thread, through one shared instance.
 * startTimerTask and startRequestTask run only once ElvaMqttManager reports login ready, and each
 * replaces the held Timer after cancelling any earlier one. startTask runs an ApplyConfigTask with
 * no login check and no timer.
 */
package com.miraro.chatbot.core;

import android.content.Context;

import com.miraro.chatbot.request.Request2;
import com.miraro.chatbot.mqtt.ElvaMqttManager;
import com.miraro.chatbot.task2.ApplyConfigTask;
import com.miraro.chatbot.task2.RequestInitTask;
import com.miraro.chatbot.task2.SdkInitTask;

import java.util.Timer;

public final class BackgroundTasks {
	/**
	 * Holds at most one Timer at a time, because both start methods cancel the old one before
	 * storing a new one.
	 */
	private Timer timer;

	private BackgroundTasks() {
	}

	private static class TasksHolder {
		private static final BackgroundTasks instance = new BackgroundTasks();
	}

	public static BackgroundTasks getInstance() {
		return TasksHolder.instance;
	}

	/**
	 * Only asks the MQTT manager to enable login; ElvaSdk.startInit calls this before each
	 * initialization.
	 */
	public void cancelTasks() {
		ElvaMqttManager.getInstance().enableLogin();

	}

	public void startTimerTask(Context pCtx) {

		if (ElvaMqttManager.getInstance().isLoginReady()) {
			if (timer != null) {
				timer.cancel();
			}
			timer = new Timer();
			SdkInitTask task = new SdkInitTask(pCtx, timer);
			Thread thread = new Thread(task, "窗口一");
			thread.start();
		} else {
			System.out.println("Elva init not finished !!!----");
		}

	}
	public void startTask(Request2 req) {
		ApplyConfigTask task = new ApplyConfigTask(req);
		Thread thread = new Thread(task, "窗口一");
		thread.start();

	}

	public void startRequestTask(Context pCtx) {

		if (ElvaMqttManager.getInstance().isLoginReady()) {
			if (timer != null) {
				timer.cancel();
			}
			timer = new Timer();
			RequestInitTask task = new RequestInitTask(pCtx);
			Thread thread = new Thread(task, "窗口一");
			thread.start();
		} else {
			System.out.println("Elva init not finished !!!----");
		}

	}
}
