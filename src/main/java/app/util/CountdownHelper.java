/*
 * Wraps a CountDownTimer in one of two modes: a TextView mode that shows whole seconds left, keeps
 * the view disabled and restores it with a done text at the end, and a listener mode that forwards
 * ticks and finish to a TickListener. The timer is built in the constructor and only runs once
 * start is called.
 */
package app.util;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountdownHelper {
    public interface  TickListener{
        void onTick2(long millisUntilFinished);

        void onFinish();

    }
    private CountDownTimer timer;

    public CountdownHelper(int millisInFuture,int countDownInterval,final TextView textView,final String doneTxt){
        if (timer!=null){
            timer.cancel();
        }
        timer = new CountDownTimer(millisInFuture,countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {

                if (textView!=null){
                    // Rounds to the nearest second, so 2600 ms left shows "3" and 2400 ms shows
                    // "2"; disabling on each tick keeps the view unclickable during the count.
                    textView.setText(String.valueOf(Math.round(millisUntilFinished*1.0/1000)));
                    textView.setEnabled(false);
                }


            }

            @Override
            public void onFinish() {
                textView.setText(doneTxt);
                textView.setEnabled(true);
            }
        };
    }

    public CountdownHelper(long millisInFuture,long countDownInterval,final TickListener listener){
        if (timer!=null){
            timer.cancel();
        }
        timer = new CountDownTimer(millisInFuture,countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Listener may be null, in which case ticks and finish pass silently.
                if (listener!=null)
                listener.onTick2(millisUntilFinished);

            }

            @Override
            public void onFinish() {
                if (listener!=null)
                listener.onFinish();
            }
        };
    }

    public void cancel(){
        if (timer!=null){
            timer.cancel();
        }
    }

    /**
     * CountDownTimer.start begins again from the full duration each time it is called.
     */
    public void start(){
        if (timer!=null){
            timer.start();
        }

    }

}
