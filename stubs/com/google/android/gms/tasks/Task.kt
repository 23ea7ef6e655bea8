// Stand-in for Google Play services' Task: this one is complete when it is made, so a completion
// listener runs as soon as it is added.
package com.google.android.gms.tasks

class Task<T>(val isSuccessful: Boolean, val result: T) {
    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        listener.onComplete(this)
        return this
    }
}

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}
