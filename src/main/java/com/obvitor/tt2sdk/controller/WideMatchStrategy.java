package com.obvitor.tt2sdk.controller;

import com.obvitor.tt2sdk.geo.Point;
import com.obvitor.tt2sdk.geo.Polyline;
import com.obvitor.tt2sdk.geo.ProjectionHeadPosition;
import com.obvitor.tt2sdk.geo.ProjectionInfo;
import com.obvitor.tt2sdk.geo.Vector;
import com.obvitor.tt2sdk.support.BearingCalculator;
import com.obvitor.tt2sdk.locationhistory.LocationHistory;
import com.obvitor.tt2sdk.location.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * A segment matcher that matches the most recent location against a list of all possible
 * segments, with a wider radius and angle than the narrow strategy. The distance to the segment
 * is normalized based on the size of the match radius.
 */
public class WideMatchStrategy implements MatchStrategy {
  /**
   * max angle between the bearing of the last location, and the bearing of the segment = 180 degrees
   */
  private static final double MAX_ANGLE_DEGREES = 180;

  // Default radius in meters to find out if we are close to the segment.
  private static final float MIN_RADIUS_METERS = 40;
  /**
   * Applied to the doubled accuracy. Up to accuracy 20 the radius is 40; accuracy 25 gives 50, so
   * the radius is never below 40.
   */
  private static final float ACCURACY_THRESHOLD_METERS = 40.0f;

  // Minimum number of locations in the history before segments are matched.
  private static final float MIN_HISTORY_SIZE = 1;


  @Override
  public <T extends SegmentWrapper<Polyline>> List<SegmentMatch<T>> match(
      List<T> segments, LocationHistory locationHistory) {
    List<SegmentMatch<T>> matches = new ArrayList<>();

    // A single stored location is enough to attempt matching.
    if (locationHistory.size() >= MIN_HISTORY_SIZE) {
      for (T segment : segments) {
        SegmentMatch<T> segmentMatch = matchSegment(segment, locationHistory);
        if (segmentMatch != null) {
          matches.add(segmentMatch);
        }
      }
    }

    return matches;
  }

  /**
   * Attempt to match a single segment against the location history.
   *
   * @param wrapper the segment to match
   * @param locationHistory the untruncated location history
   * @return a SegmentMatch with the best estimate for the match, or null if there is no match
   */
  protected <T extends SegmentWrapper<Polyline>> SegmentMatch<T> matchSegment(T wrapper,
                                                                              LocationHistory
                                                                                  locationHistory) {

    // Only the current location is matched. The history matters only for the size gate in match().
    Location currentLocation = locationHistory.getCurrent();
    if (currentLocation == null) {
      return null;
    }

    // Find out what the radius is
    float matchRadius;
    float fudgedAccuracy = currentLocation.getAccuracy() * 2;
    if (fudgedAccuracy <= ACCURACY_THRESHOLD_METERS) {
      matchRadius = MIN_RADIUS_METERS;
    } else {
      matchRadius = fudgedAccuracy;
    }

    // The match radius includes the width of the polyline that we want to match against.
    double polylineWidth = (wrapper.getSegment().getOffset() / 2.0);

    // Create a small value object for the current location.
    Point currentPoint = Point.fromLocation(currentLocation);

    double boundingBoxDistance = wrapper
        .getSegment()
        .getBoundingBox()
        .distanceToPoint(currentPoint);

    // Radius plus half the offset, rounded through float; radius 40 and offset 6 give 43.
    double maximumDistance = (float) (matchRadius + polylineWidth);

    // The bounding box rejects far segments before any vector is projected.
    if (boundingBoxDistance > maximumDistance) {
      return null;
    }

    // The current direction of travel
    double trackLoc = locationHistory.getCurrent().getBearing();
    // After this flip trackLoc may exceed 360.
    if (wrapper.getSegment().getDirection() == Polyline.Direction.DESCENDING) {
      // Flip direction, we want to match the travel direction to the direction of the segment.
      trackLoc += 180;
    }

    // Start looking for a location on the segment we are driving on
    List<Vector> vectors = wrapper.getSegment().getVectors();

    // Accumulates the length of every non-zero vector visited, giving the distance to the start of
    // the current vector.
    double lengthBefore = 0;
    double matchScore = 0;
    SegmentMatch<T> match = null;
    Vector lastVector = null;
    Vector nextVector = null;

    int sz = vectors.size();
    for (int i = 0; i < sz; i++) {
      Vector vector = vectors.get(i);
      // Zero-length vectors have no bearing and add nothing to lengthBefore.
      if (vector.length() != 0) {
        //// Vector's bearing is the expected bearing, trackLoc is the actual driven bearing. The
        // angleDiff is the difference between them.
        double angleDiff = BearingCalculator.angleDifference(vector.bearing(), trackLoc);

        // if both ways, also allow for the same angle diff in reverse direction
        if (wrapper.getSegment().getDirection() == Polyline.Direction.BOTH_WAYS && angleDiff > 90) {
          // For two-way segments, a 170 degree difference becomes 10.
          angleDiff = 180 - angleDiff;
        }

        // With a 180 degree limit, only a difference above 180 is skipped.
        if (angleDiff > MAX_ANGLE_DEGREES) {
          // Skip this vector if bearings differ too much
          lengthBefore += vector.length();
          continue;
        }

        //// The ProjectionInfo contains distanceAlongSegment + distanceToSegment + headPosition
        // (BEFORE / ON / AFTER vector)
        ProjectionInfo projectionInfo = vector.project(currentPoint);

        // Check if we are close enough
        if (projectionInfo.distanceToSegment() <= maximumDistance) {
          // Match on the current segment if we are ON the segment.
          if (projectionInfo.headPosition() == ProjectionHeadPosition.ON) {

            // distanceToSegment may be set to 0 if within the half polyline width
            double distanceToSegment = projectionInfo.distanceToSegment();
            // Inside half the offset counts as on the line for scoring, but the match reports the
            // raw projected distance.
            if (distanceToSegment <= polylineWidth) {
              distanceToSegment = 0;
            }

            // With a maximum distance of 43, a distance of 21.5 gives 0.5; an angle of 90 gives
            // 0.5; the score is 0.25.
            double distanceFactor = 1 - distanceToSegment / maximumDistance;
            double angleFactor = 1 - angleDiff / MAX_ANGLE_DEGREES;
            double matchScoreCumulative = distanceFactor * angleFactor;

            // Strictly greater, so the earliest vector wins ties. A 180 degree difference scores 0
            // and never matches.
            if (matchScoreCumulative > matchScore) {
              matchScore = matchScoreCumulative;

              //// The distance traveled along the segment ( distance to the start of this vector + distance project orthogonally on the vector )
              double distanceAlongSegment =
                  lengthBefore + projectionInfo.distanceAlongSegment();

              /// Create the values for this match
              match = SegmentMatch.of(wrapper, distanceAlongSegment,
                  projectionInfo.distanceToSegment(), MatchPosition.ON, matchScore);
            }

            lengthBefore += vector.length();
            continue;
          }

          // Remembers the first vector when the point lies before its start within range.
          if (i == 0 && projectionInfo.headPosition() == ProjectionHeadPosition.BEFORE) {
            lengthBefore += vector.length();
            lastVector = vector;
            continue;
          }

          // Remembers the last vector when the point lies past its end within range.
          if (i == vectors.size() - 1 && projectionInfo.headPosition() == ProjectionHeadPosition.AFTER) {
            lengthBefore += vector.length();
            nextVector = vector;
            continue;
          }
        }
        // We are not close enough, continue to the next vector.

        lengthBefore += vector.length();
      }
    }

    // Return the match when we have found a location where we match on the current segment.
    if (match != null) {
      // An ON match always takes precedence over BEFORE and AFTER.
      return match;
    }

    // No matches on the current set of Vectors. Check if we are close to the beginning or
    // to the end of the set of vectors.
    double distanceToLastVector = Double.MAX_VALUE;
    if (lastVector != null) {
      distanceToLastVector = lastVector.getOrigin().distanceTo(currentPoint);
    }

    double distanceToNextVector = Double.MAX_VALUE;
    if (nextVector != null) {
      distanceToNextVector = nextVector.end().distanceTo(currentPoint);
    }

    // The nearer candidate wins, and ties go to the AFTER branch. If neither vector was
    // remembered, both distances are MAX_VALUE and no match results.
    if (distanceToLastVector < distanceToNextVector) {
      // We are close to the first vector
      if (distanceToLastVector <= maximumDistance) {
        // Same angle test as in the vector loop, against the first vector.
        double angleDiff = BearingCalculator.angleDifference(lastVector.bearing(), trackLoc);

        // if both ways, also allow for the same angle diff in reverse direction
        if (wrapper.getSegment().getDirection() == Polyline.Direction.BOTH_WAYS && angleDiff > 90) {
          angleDiff = 180 - angleDiff;
        }

        //// If we are close to the vector, and the driving direction is equal to the vector's direction,
        // return a match before the segment.
        if (angleDiff <= MAX_ANGLE_DEGREES) {
          double distanceFactor = 1 - distanceToLastVector / maximumDistance;
          double angleFactor = 1 - angleDiff / MAX_ANGLE_DEGREES;
          double matchScoreCumulative = distanceFactor * angleFactor;

          // A BEFORE match reports 0 as the distance along.
          match = SegmentMatch
              .of(wrapper, 0, distanceToLastVector, MatchPosition.BEFORE, matchScoreCumulative);
        }
      }
    } else {
      // We are close to the last vector
      if (distanceToNextVector <= maximumDistance) {
        // Same angle test as in the vector loop, against the last vector.
        double angleDiff = BearingCalculator.angleDifference(nextVector.bearing(), trackLoc);

        // if both ways, also allow for the same angle diff in reverse direction
        if (wrapper.getSegment().getDirection() == Polyline.Direction.BOTH_WAYS && angleDiff > 90) {
          angleDiff = 180 - angleDiff;
        }

        //// If we are close to the vector, and the driving direction is equal to the vector's direction,
        // return a match after the segment.
        if (angleDiff <= MAX_ANGLE_DEGREES) {
          double distanceFactor = 1 - distanceToNextVector / maximumDistance;
          double angleFactor = 1 - angleDiff / MAX_ANGLE_DEGREES;
          // The distance along here is the polyline length.
          double matchScoreCumulative = distanceFactor * angleFactor;

          // Distance along the segment: the summed length of all vectors
          match = SegmentMatch
              .of(wrapper,
                  lengthBefore,
                  distanceToNextVector, MatchPosition.AFTER, matchScoreCumulative);
        }
      }
    }
    // Null when no vector was close enough.
    return match;
  }
}
