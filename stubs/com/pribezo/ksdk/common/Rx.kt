// Stand-in for the maker's SDK (not served by any registry): Rx helpers.
package com.pribezo.ksdk.common

import com.pribezo.ksdk.base.BaseActivity
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/** Work on the io threads, results on the main thread. */
fun <T> Single<T>.async(): Single<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Maybe<T>.async(): Maybe<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** Subscribes with errors logged instead of thrown: error messages are shown earlier in the chain. */
fun <T> Single<T>.safeSubscribeBy(onError: (Throwable) -> Unit = { log("$it") }, onSuccess: (T) -> Unit = {}): Disposable =
    subscribe({ onSuccess(it) }, { onError(it) })

fun <T> Observable<T>.safeSubscribeBy(onError: (Throwable) -> Unit = { log("$it") }, onNext: (T) -> Unit = {}): Disposable =
    subscribe({ onNext(it) }, { onError(it) })

/** Shows the activity's loading indicator while the request runs. */
fun <T> Single<T>.handleLoading(activity: BaseActivity<*>): Single<T> =
    handleLoading({ activity.showLoading() }, { activity.hideLoading() })

fun <T> Single<T>.handleLoading(onStart: () -> Unit, onEnd: () -> Unit): Single<T> =
    doOnSubscribe { onStart() }.doFinally { onEnd() }
