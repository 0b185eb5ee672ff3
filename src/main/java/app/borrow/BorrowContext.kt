package app.borrow

import ceui.pixiv.actions.ActionDispatcher

/**
 * What a load as a lent account runs with: the lender ([repository], whose lent account reads the
 * page) and the dispatcher that records the loads ([dispatcher]; null runs them directly).
 */
class BorrowContext(val repository: PagingRepository, val dispatcher: ActionDispatcher?)
