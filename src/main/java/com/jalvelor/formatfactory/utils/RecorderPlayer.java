/*
 * Plays one audio source at a time through a single shared instance that hands every call to an
 * inner MediaPlayer, which initPlayer rebuilds from a path or content Uri and prepares
 * synchronously. The inner player reports completion, preparation and errors back to this object,
 * which passes completion on to an optional OnCompleteListener. Callers use getInstance, then
 * initPlayer, then start, pause, continuePlay or stop. After releasePlayer or release drops the
 * inner player, start, pause, continuePlay and stop do nothing.
 */
package com.jalvelor.formatfactory.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * 说明：音频播放单例类。
 */
public class RecorderPlayer extends MediaPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener{
	private static RecorderPlayer recorderPlayer;
	private MediaPlayer mediaPlayer;
	private OnCompleteListener onCompleteListener;
	private OnTimerCancelListener onTimerCancelListener;
	private boolean isPrepared = false;
	private Uri uri = null;

	//构造方法私有化，防止被外部调用实例化
	private RecorderPlayer(){

	}

	/**
	 * Lazily creates the instance under a class lock, so two first calls on different threads
	 * cannot both construct one.
	 */
	public static RecorderPlayer getInstance(){
		synchronized (RecorderPlayer.class){
			if (recorderPlayer == null){
				recorderPlayer = new RecorderPlayer();
			}
		}
		return recorderPlayer;
	}

	/**
	 * Builds a new inner player on each call and prepares it synchronously. isPrepared becomes
	 * true only when prepare succeeds. Any failure is only printed, and isPrepared stays
	 * false.
	 */
	public void initPlayer(String path){
		// Frees the previous inner player before a new one replaces the field.
		release();
		isPrepared = false;
		try{
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnCompletionListener(this);
			mediaPlayer.setOnPreparedListener(this);
			mediaPlayer.setOnErrorListener(this);
			mediaPlayer.setDataSource(path);
			mediaPlayer.prepare();
			isPrepared = true;
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	public void initPlayer(Context context, Uri uri){
		// The Uri is stored before preparing, so getUri reports the last requested source even if
		// preparing it failed.
		this.uri = uri;
		release();
		isPrepared = false;
		try{
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnCompletionListener(this);
			mediaPlayer.setOnPreparedListener(this);
			mediaPlayer.setOnErrorListener(this);
			mediaPlayer.setDataSource(context, uri);
			mediaPlayer.prepare();
			isPrepared = true;
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public boolean isPlaying() {
		if (mediaPlayer == null){
			return false;
		}

		if (mediaPlayer.isPlaying()){
			return true;
		}
		return false;
	}

	public Uri getUri() {
		return uri;
	}

	/**
	 * The inner player is paused before listeners run, so it can start again without being
	 * prepared again.
	 */
	@Override
	public void onCompletion(MediaPlayer mp) {
		mediaPlayer.pause();
		if (onCompleteListener != null){
			onCompleteListener.complete();
		}
	}

	@Override
	public void pause() {
		if (mediaPlayer != null){
			mediaPlayer.pause();
		}
	}

	/**
	 * Resumes from the current position, unlike start, which first seeks to 0.
	 */
	public void continuePlay(){
		if (mediaPlayer != null){
			mediaPlayer.start();
		}
	}

	public void playUrl(String url){
		try{
			// With no successful prepare, the existing inner player gets the url and is prepared
			// but not started; otherwise it is reset, reloaded and started at once. Exceptions are
			// not logged.
			if (!isPrepared){
				mediaPlayer.setDataSource(url);
				mediaPlayer.prepare();
				isPrepared = true;
			}else{
				if (mediaPlayer != null){
					mediaPlayer.reset();
					mediaPlayer.setDataSource(url);
					mediaPlayer.prepare();
					mediaPlayer.start();
				}
			}
		}catch (Exception e){
		}
	}

	public void start(){
		if (mediaPlayer != null){
			mediaPlayer.seekTo(0);
			mediaPlayer.start();
		}
	}

	public boolean isPrepare(){
		return isPrepared;
	}

	public void stop(){
		try{
			// Stopping is skipped unless the last prepare succeeded.
			if (!isPrepare()){
				return;
			}
			if (mediaPlayer != null){
				mediaPlayer.stop();
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	public void releasePlayer(){
		try{
			if (mediaPlayer != null){
				// Besides releasing, this clears isPrepared, so a later stop returns early.
				mediaPlayer.stop();
				mediaPlayer.release();
				mediaPlayer = null;
				isPrepared = false;
			}

		}catch (Exception e){
			e.printStackTrace();
		}
	}

	public int getDuration() {
		// MediaPlayer reports milliseconds; integer division gives whole seconds, e.g. 125800 ms
		// gives 125.
		return mediaPlayer.getDuration()/1000;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		if (mediaPlayer == null){
			mediaPlayer = new MediaPlayer();
		}
		mediaPlayer.start();
	}

	@Override
	public void release() {
		if (mediaPlayer != null){
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// Returning false makes MediaPlayer go on to call onCompletion after an error, so the
		// completion listener also runs then.
		return false;
	}

	//录音时间监听
	public interface OnTimerCancelListener{
		void cancelTimer(int event);
	}

	public void setOnTimerCancelListener(OnTimerCancelListener listener){
		this.onTimerCancelListener = listener;
	}

	//播放完成的监听
	public interface OnCompleteListener{
		void complete();
	}

	public void setOnCompleteListener(OnCompleteListener onCompleteListener){
		this.onCompleteListener = onCompleteListener;
	}
}
