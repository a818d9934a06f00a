/*
 * Single no-argument callback. ParkingActivity passes one to CommTools.errorTokenOrEqument.
 */
package com.mimerel.dinggovern.listener;

public interface SequenceListener {
	//回调具体实现方法
	void doSomeThing();
}
