package app.tracking

/** The experiment reads of the toggle SDK, under the name some callers use. */
typealias ExperimentTracker = ApolloSwitches
