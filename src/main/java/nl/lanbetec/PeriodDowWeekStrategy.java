package nl.lanbetec;

import java.util.List;

import nl.lanbetec.movesmarter.measurement.domain.SLLocation;

public class PeriodDowWeekStrategy extends AbstractStrategy implements
		LocationFilter {

	private int countRequired = 1;
	
	@Override
	public void onMessage(String message) {
		// Falls back to 1 when the message has no countRequired.
		countRequired = getIntParam(parseParams(message), "countRequired", 1);
	}

	@Override
	public List findLocations(	final Zone vri,
								final List paths,
								final int dow,
								final String chunk,
								final SLLocation locFix) {
		
		List result = null;
		
		// Search path for specified DOW and time chunk
		final List dowPaths = this.groupPaths(paths, dow, chunk);
		// Tries the narrowest match first: this day and chunk, then this day alone, then any day
		// (-1). The first non-null result wins; otherwise the result is null.
		result = this.matchPaths(vri, dowPaths, locFix, this.countRequired);
		
		if(result == null) {
			// Search path for specified DOW without time chunk
			final List timeChunkPaths = this.groupPaths(paths, dow, null);
			result = this.matchPaths(vri, timeChunkPaths, locFix, this.countRequired);
			
			if(result == null) {
				// Search path for any DOW without time chunk
				final List allPaths = this.groupPaths(paths, -1, null);
				result = this.matchPaths(vri, allPaths, locFix, this.countRequired);
			}
			
			if(result == null) {
				DebugLog.debug("PeriodDowWeekStrategy", "Found no matching path");
			}
		}				
		
		return result;
		
	}
	
}
