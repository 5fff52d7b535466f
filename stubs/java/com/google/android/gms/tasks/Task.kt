// Stand-in for Google Play services' Task (Firebase Messaging's result): an already finished task.
package com.google.android.gms.tasks

class Task<T>(private val result: T?, val exception: Exception?) {
    val isSuccessful get() = exception == null

    fun getResult() = result

    fun addOnCompleteListener(listener: OnCompleteListener<T>) = apply { listener.onComplete(this) }
}

interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}
