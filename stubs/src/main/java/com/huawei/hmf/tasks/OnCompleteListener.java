/*
 * Stand-in for the HMS task listener (com.huawei.hmf.tasks.OnCompleteListener): hears that a
 * Task has finished.
 */
package com.huawei.hmf.tasks;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
