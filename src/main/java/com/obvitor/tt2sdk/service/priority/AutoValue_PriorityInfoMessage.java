/*
 * Concrete final PriorityInfoMessage that adds Parcelable support. writeToParcel writes an int,
 * three longs and the names of three enums. CREATOR reads them back in the same sequence to
 * rebuild an equal message.
 */
package com.obvitor.tt2sdk.service.priority;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvitor.tt2sdk.location.TurnIntention;

 final class AutoValue_PriorityInfoMessage extends $AutoValue_PriorityInfoMessage {

    public static final Parcelable.Creator<AutoValue_PriorityInfoMessage> CREATOR = new Parcelable.Creator<AutoValue_PriorityInfoMessage>() {
        @Override
        public AutoValue_PriorityInfoMessage createFromParcel(Parcel source) {
            // The read order must match writeToParcel exactly. A name that its enum does not know
            // makes valueOf throw IllegalArgumentException.
            return new AutoValue_PriorityInfoMessage(
                    source.readInt(),
                    source.readLong(),
                    source.readLong(),
                    source.readLong(),
                    PriorityStatus.valueOf(source.readString()),
                    TurnIntention.valueOf(source.readString()),
                    PriorityRejectReason.valueOf(source.readString())
            );
        }

        @Override
        public AutoValue_PriorityInfoMessage[] newArray(int size) {
            return new AutoValue_PriorityInfoMessage[size];
        }
    };

    AutoValue_PriorityInfoMessage(int priority, long id, long revision, long intersectionId,
                                  PriorityStatus priorityStatus, TurnIntention turnIntention,
                                  PriorityRejectReason rejectReason) {
        super(priority, id, revision, intersectionId, priorityStatus, turnIntention, rejectReason);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getPriority());
        dest.writeLong(getId());
        dest.writeLong(getRevision());
        dest.writeLong(getIntersectionId());
        // Enums travel by name, not by ordinal. Reordering constants keeps parcels readable, but
        // renaming a constant does not.
        dest.writeString(getPriorityStatus().name());
        dest.writeString(getTurnIntention().name());
        dest.writeString(getRejectReason().name());
    }
}
