/*
 * Records microphone audio into uniquely named MP3 files under one directory, through a single
 * shared instance. prepareAudio must run first: it creates the directory, fixes the file path,
 * starts an MP3Recorder and then notifies the listener. getVoiceLevel reads that recorder's volume,
 * release stops it, and cancel stops it and deletes the file. The path and the isPrepare flag are
 * shared across these calls, so only one recording is tracked at a time.
 */
package com.bradedex.community.utils;

import android.media.MediaRecorder;
import android.util.Log;

import com.czt.mp3recorder.MP3Recorder;

import java.io.File;
import java.util.UUID;

public class AudioManager {

    private MediaRecorder mMediaRecorder;
    private String mDir;
    private String mCurrentFilePath;

    private static AudioManager mInstance;

    private boolean isPrepare;

    private AudioManager(String dir){
        mDir=dir;
    }

    /**
     * Double-checked lazy creation: only the first call's dir is used, and later calls return the
     * same instance whatever dir they pass.
     */
    public static AudioManager getInstance(String dir){
        if(mInstance==null){
            synchronized (AudioManager.class){
                if(mInstance==null){
                    mInstance=new AudioManager(dir);
                }
            }
        }
        return mInstance;
    }

    /**
     * 回调准备完毕
     */
    public interface AudioStateListener {
        void wellPrepared();
    }

    public void setOnAudioStateListener(AudioStateListener listener) {
         mAudioStateListener=listener;
    }

    public AudioStateListener mAudioStateListener;

    /**
     * 准备
     */
    public void prepareAudio(){
        try {
            // Cleared first, so a failure before the path is set leaves getVoiceLevel returning
            // its fallback of 1.
            isPrepare=false;
            File dir=new File(mDir);
            if(!dir.exists()){
                dir.mkdirs();
            }
            String fileName = generateFileName();
            File file=new File(dir,fileName);
            mCurrentFilePath = file.getAbsolutePath();
            mp3Recorder = new MP3Recorder(file);
            mp3Recorder.start();
            Log.e("zq","准备完成");
            isPrepare=true;
            // The listener is told only once the recorder has started: if start throws, it is
            // not told and the caller drops the recording.
            if(mAudioStateListener!=null){
                mAudioStateListener.wellPrepared();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("zq","准备"+e.getMessage());
        }
    }

    /**
     * 生成随机文件名 唯一
     */
    private String generateFileName(){
        return UUID.randomUUID().toString()+".mp3";
    }

    private MP3Recorder mp3Recorder;

    /**
     * 录音音量
     */
    public int getVoiceLevel(int maxlevel) {
        if(isPrepare){
            try {
                // Uses integer arithmetic: with maxlevel 7 and a volume of 1000, 7000/2000 is 3,
                // giving level 4. The method returns 1 when not prepared or when reading the
                // volume fails.
                return (maxlevel * mp3Recorder.getVolume() / 2000) + 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 1;
    }

    /**
     * 释放
     */
    public void release(){
        mp3Recorder.stop();
    }

    /**
     * 取消录音
     */
    public void cancel(){
        // Stops recording, then deletes the file and clears the path so getCurrentFilePath returns
        // null.
        release();
        if(mCurrentFilePath!=null){
            File file=new File(mCurrentFilePath);
            file.delete();
            mCurrentFilePath=null;
        }
    }

    public String getCurrentFilePath() {
        return mCurrentFilePath;
    }


}
