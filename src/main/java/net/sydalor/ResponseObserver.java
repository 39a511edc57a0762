/*
 * Sorts each BaseResponse from an RxJava stream into one of three abstract callbacks: successful
 * bodies go to onSuccess, a fixed set of codes shows a toast and logs out, and any other code goes
 * to onCodeError. Stream errors reach onFailure, flagged by exception type as network or not.
 */
package net.sydalor;

import android.accounts.NetworkErrorException;

import com.melsafen.yl.application.MyApplication;
import com.melsafen.yl.http.BaseResponse;

import app.util.SystemToast;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public abstract class ResponseObserver<T> extends DisposableObserver<BaseResponse<T>> {

	@Override
	public void onComplete() {

	}

	/**
	 * @param t 异常相关
	 */
	public abstract void onFailure(Throwable t, boolean isNetWorkError) throws Exception;

	/**
	 * @param value 请求返回实体，请求成功
	 * @see {@link BaseResponse#isSuccess()}
	 */
	public abstract void onSuccess(BaseResponse<T> value);

	/**
	 * @param value
	 * @see {@link BaseResponse#isSuccess()}
	 * <p>
	 * 请求成功，但code有问题
	 */
	public abstract void onCodeError(BaseResponse value);

	@Override
	public void onError(Throwable e) {
		// instanceof also matches subclasses of these four types; anything else, such as a parse
		// error, reaches onFailure with false.
		if (e instanceof ConnectException || e instanceof TimeoutException || e instanceof NetworkErrorException || e instanceof UnknownHostException) {
			// Anything onFailure throws is printed and swallowed here.
			try {
				onFailure(e, true);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		} else {
			try {
				onFailure(e, false);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}

	@Override
	public void onNext(BaseResponse<T> value) {
		if (value.isSuccess()) {
			onSuccess(value);
		} else {
			// 以下错误码：提示消息并退出登录
			if (10037 == value.getCode() || 10038 == value.getCode()
					|| 10041 == value.getCode() || 10032 == value.getCode() || 10035 == value.getCode()) {
				SystemToast.show(value.getMessage());
				MyApplication.getInstance().logout();
				// Returning here keeps onCodeError from also receiving these logout codes.
				return;
			}
			onCodeError(value);
		}
	}
}
