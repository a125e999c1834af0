/*
 * A SeekBar listener that forwards the changes to what a screen sets: a progress handler (three
 * names, same meaning) for each change, and a callback for the value the user settles on when the
 * drag ends.
 */
package com.pririren.component.main.utils

import android.widget.SeekBar

class SeekBarListener : SeekBar.OnSeekBarChangeListener {
    private var progressHandler: ((SeekBar?, Int, Boolean) -> Unit)? = null
    private var stopHandler: ((SeekBar?) -> Unit)? = null

    fun setOnProgressChangedListener(handler: (SeekBar?, Int, Boolean) -> Unit) { progressHandler = handler }
    fun setFormatter(handler: (SeekBar?, Int, Boolean) -> Unit) { progressHandler = handler }
    fun setValueListener(handler: (SeekBar?, Int, Boolean) -> Unit) { progressHandler = handler }
    fun setValueFormatter(handler: (SeekBar?, Int, Boolean) -> Unit) { progressHandler = handler }
    fun setOnProgressChanged(handler: (SeekBar?, Int, Boolean) -> Unit) { progressHandler = handler }

    /** Called with the seek bar once the drag ends. */
    fun setCallback(handler: (SeekBar?) -> Unit) { stopHandler = handler }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        progressHandler?.invoke(seekBar, progress, fromUser)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        stopHandler?.invoke(seekBar)
    }
}
