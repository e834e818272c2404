package com.obvitor.tt2sdk.service.sign;

public abstract class LaneRelevancyStatus {

    /**
     * Create a lane relevancy status object.
     *
     * @param laneNumber the number of the lane
     * @param relevant lane status is relevant
     * @return lane relevancy status
     */
    public static LaneRelevancyStatus create(int laneNumber, boolean relevant) {
        // Any int is accepted as the lane number, including negatives.
        return new AutoValue_LaneRelevancyStatus(laneNumber, relevant);
    }

    /**
     * Number/index of the lane.
     *
     * @return lane number
     */
    public abstract int getLaneNumber();

    /**
     * If lane is relevant.
     *
     * @return lane status
     */
    public abstract boolean isRelevant();

}
