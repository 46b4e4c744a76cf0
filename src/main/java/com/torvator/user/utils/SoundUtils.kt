/*
 * Loads one sound resource into a SoundPool on the alarm stream and plays it at full volume when
 * asked. init() must run before playSound(), which uses non-null assertions on soundPool and
 * soundId and throws if they are still null.
 */
package com.torvator.user.utils

import android.media.AudioManager
import android.media.SoundPool
import com.torvator.user.R
import com.torvator.user.common.MyApplication

/**
 * 播放音频工具类
 */
object SoundUtils {
    var soundPool: SoundPool? = null
    var soundId: Int? = null
    /**
     * 初始化方法，加载提示资源
     * 现在添加的是sound
     */
    fun init() {
        // At most one stream of this pool plays at a time.
        soundPool = SoundPool(1, AudioManager.STREAM_ALARM, 0)
        /**
         * load()参数说明
         * 1.第一个参数：Context
         * 2.第二个参数：资源Id
         * 3.第三个参数：指定播放此声音的优先级（目前不起作用，传1）
         */
        soundId = soundPool!!.load(MyApplication.mContext, R.raw.level_up, 1)
    }

    /**
     * 播放声音片段方法
     */
    fun playSound() {
        /**
         * play参数说明
         * 1.第一个参数：声音资源Id
         * 2.第二个参数：左声道音量(0.0~1.0)
         * 3.第三个参数：右声道音量
         * 4.第四个参数：流的优先级（目前不起作用，传0）
         * 5.第五个参数：是否循环（0表示不循环，-1表示循环）
         * 6.第六个参数：播放比率（可从0.5到2.0，“1”是正常流程）
         */
        soundPool!!.play(soundId!!, 1f, 1f, 0, 0, 1f)
    }
}
