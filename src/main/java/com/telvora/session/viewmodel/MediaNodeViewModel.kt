/*
 * Wraps a media session node and its resource file. The duration and playing LiveData are seeded
 * once from their fields' starting values, 0 and false, and are separate objects from those fields
 * afterwards.
 */
package com.telvora.session.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import resource.ResourceFile
import app.session.node.SessionNode

class MediaNodeViewModel(
    val node: SessionNode,
    val resourceFile: ResourceFile,
) : BaseSessionViewModel() {
    var duration: Long = 0
    private val mDuration = MutableLiveData<Long>(duration)
    val durationLiveData: MutableLiveData<Long> get() = mDuration

    var isPlaying = false
    private val mIsPlaying = MutableLiveData<Boolean>(isPlaying)
    val playingData: LiveData<Boolean> = mIsPlaying

    override fun getUiState(): SessionNode = node
}
