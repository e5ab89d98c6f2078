/*
 * Adapts CountDownTimer to two abstract callbacks: every tick passes the remaining milliseconds to
 * onstart, and completion calls onend. The caller must still call start().
 */
package bible.concise.the.utils;

import android.os.CountDownTimer;

/**
 * 倒计时工具
 */

public abstract class TimeCount extends CountDownTimer {
    public TimeCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {// 计时完毕时触发//终点
        onend();
    }

    @Override
    public void onTick(long millisUntilFinished){// 计时过程显示//起点
        onstart(millisUntilFinished);
    }
    public abstract void  onend();

    public abstract void onstart(long millisUntilFinished);

}
