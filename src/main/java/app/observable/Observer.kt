package app.observable

/**
 * 观察者：由 [Observable.addObserver] 登记，[Observable.removeObserver] 注销
 */
interface Observer
