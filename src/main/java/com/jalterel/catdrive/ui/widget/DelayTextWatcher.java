/*
 * Debounces text edits: each TextWatcher callback stores its arguments in a shared TextEntity, and
 * afterTextChanged stamps the time and replaces the polling task on a Timer. Once input has paused
 * for the configured delay, the task posts to the main looper, where the three abstract Delayed
 * callbacks run in order with the most recently saved arguments.
 */
package com.jalterel.catdrive.ui.widget;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Usage
 * mEdtSearch.addTextChangedListener(new DelayTextWatcher(500) {
 *
 * @Override public void beforeTextChangedDelayed(CharSequence s, int start, int count, int after) {
 * }
 * @Override public void onTextChangedDelayed(CharSequence s, int start, int before, int count) {
 * }
 * @Override public void afterTextChangedDelayed(Editable s) {
 * }
 * });
 */
public abstract class DelayTextWatcher implements TextWatcher {

  // 延期毫秒值
  private long delayMilliSeconds;
  // 最后修改时间
  private long lastChangeMilliTime = 0;
  // 文字内容实体类
  private TextEntity entity;

  /**
   * One Timer, and so one background thread, is created per watcher and is reused for every task
   * it schedules.
   */
  private Timer countTimer;
  // 已建立的计时任务；新任务建立前，先停掉旧任务，避免与旧任务同时工作
  private ArrayList<CountTimerTask> timerTasks;


  /**
   * @param delayMilliSeconds 计时毫秒值，输入停顿超过此时间，才会激发事件
   */
  public DelayTextWatcher(long delayMilliSeconds) {
    this.delayMilliSeconds = delayMilliSeconds;

    entity = new TextEntity();
    countTimer = new Timer();
    timerTasks = new ArrayList<CountTimerTask>();
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    entity.beforeTextChanged(s, start, count, after);
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    entity.onTextChanged(s, start, before, count);
  }

  /**
   * 当前事件开始，直到监听输入结束后延时
   */
  @Override
  public void afterTextChanged(final Editable s) {
    entity.afterTextChanged(s);
    lastChangeMilliTime = System.currentTimeMillis();
    startCountTimer();
  }

  private void startCountTimer() {
    // Old tasks are disabled before the new one is scheduled, so only the newest task can ever
    // fire the delayed callbacks.
    stopPrevCountTimerTask();
    startNewCountTimerTask();
  }

  /**
   * 将原有的任务停止，以免旧任务与新任务一起运行。
   */
  private void stopPrevCountTimerTask() {
    for (CountTimerTask task : timerTasks) {
      task.enable = false;
    }
    // purge only drops tasks already cancelled; a task that was just disabled stays queued until
    // its next run cancels it.
    countTimer.purge();
  }

  private void startNewCountTimerTask() {
    CountTimerTask timerTask = new CountTimerTask();
    timerTasks.add(timerTask);
    // The first run is immediate, then one every 100 ms, so the callbacks fire up to about 100 ms
    // after the delay ends: with a 500 ms delay and edits at 0 and 300 ms, the second task fires
    // at about 800 ms.
    countTimer.schedule(timerTask, 0, 100);
  }

  /**
   * 每100毫秒检查一次，输入停顿超过延时后，在UI线程中激发延时事件；被停用时自行取消
   */
  private class CountTimerTask extends TimerTask {

    boolean enable = true;

    @Override
    public void run() {
      if (enable) {
        if (isTimeout()) {
          executeEntity();
          // Cancelling right after posting stops the timer from running this task again and
          // posting the callbacks a second time.
          cancel();
        }
      } else {
        cancel();
      }
    }

    private boolean isTimeout() {
      return (System.currentTimeMillis() - lastChangeMilliTime) >= delayMilliSeconds;
    }

    private void executeEntity() {
      synchronized (entity) {
        runOnUiThread();
      }
    }

    private void runOnUiThread() {
      new Handler(Looper.getMainLooper()).post(new Runnable() {
        @Override
        public void run() {
          CountTimerTask.this.cancel();

          // The entity's fields are read when the posted runnable runs on the main thread, so they
          // hold whatever the latest edit stored by then.
          beforeTextChangedDelayed(entity.bs, entity.bstart, entity.bcount, entity.after);
          onTextChangedDelayed(entity.os, entity.ostart, entity.before, entity.ocount);
          afterTextChangedDelayed(entity.es);
        }
      });
    }
  }

  /**
   * 延时调用TextWatcher中的事件，如果这些事件被反复调用，只需要监听最后一次被调用
   */
  public abstract void beforeTextChangedDelayed(CharSequence bs, int bstart, int bcount, int after);

  public abstract void onTextChangedDelayed(CharSequence os, int ostart, int before, int ocount);

  public abstract void afterTextChangedDelayed(Editable es);


  /**
   * TextWatcher间相应被保存，传递，最后使用
   */
  class TextEntity {
    CharSequence bs;
    int bstart;
    int bcount;
    int after;

    CharSequence os;
    int ostart;
    int ocount;
    int before;

    Editable es;

    void beforeTextChanged(CharSequence s, int start, int count, int after) {
      this.bs = s;
      this.bstart = start;
      this.bcount = count;
      this.after = after;
    }

    void onTextChanged(CharSequence s, int start, int before, int count) {
      this.os = s;
      this.ocount = count;
      this.ostart = start;
      this.before = before;
    }

    void afterTextChanged(Editable s) {
      this.es = s;
    }
  }

}
