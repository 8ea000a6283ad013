package component

/** A unit of work that an Executable runs, and the callback it reports to. */
interface Component {
    interface Callback
}
