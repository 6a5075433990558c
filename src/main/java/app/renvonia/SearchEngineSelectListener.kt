package app.renvonia

/**
 * The search engine row's callback: it shows the chosen engine as the value row does, so it is
 * the same class (the dialog itself stores the choice).
 */
typealias SearchEngineSelectListener = SearchEngineValueUpdater
