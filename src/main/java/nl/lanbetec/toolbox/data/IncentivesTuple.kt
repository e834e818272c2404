package nl.lanbetec.toolbox.data

/**
 * Container for the list of running, awarded and not-awarded incentives.
 * @param running List of incentive models that are running now.
 * @param awarded List of incentive models that are awarded and no longer running.
 * @param notAwarded List of incentive models that are not awarded and no longer running.
 */
data class IncentivesTuple(
        val running: List<IncentiveModel>,
        val awarded: List<IncentiveModel>,
        val notAwarded: List<IncentiveModel>
)
