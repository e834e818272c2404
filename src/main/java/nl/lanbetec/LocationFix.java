/*
 * Holds one position sample and measures distances between samples. Altitude, accuracy, speed and
 * bearing are kept as boxed values that stay null when absent, and the has methods report their
 * presence. The number getters return 0 for a missing altitude, accuracy or speed, while
 * getBearing returns the null itself. Distances come from the iterative ellipsoid solution in
 * computeDistance, shared by the instance method and the static helpers.
 */
package nl.lanbetec;

import android.location.Location;

import nl.lanbetec.movesmarter.measurement.domain.SLLocation;

public class LocationFix {
    private boolean mockProvider;
    private Double altitude;
    private Float accuracy;
    private String provider;
    private Float speed;
    private double latitude;
    private double longitude;
    private long time;
    private Float bearing;
    
    public float getAccuracy() {
        if (this.accuracy == null) {
            return 0.0F;
        }
        return this.accuracy;
    }
    
    public double getAltitude() {
        if (this.altitude == null) {
            return 0.0;
        }
        return this.altitude;
    }
    
    public Float getBearing() {
        return this.bearing;
    }
    
    public double getLatitude() {
        return this.latitude;
    }
    
    public double getLongitude() {
        return this.longitude;
    }
    
    public String getProvider() {
        return this.provider;
    }
    
    public float getSpeed() {
        if (this.speed == null) {
            return 0.0F;
        }
        return this.speed;
    }
    
    public long getTime() {
        return this.time;
    }
    
    public boolean hasAccuracy() {
        boolean retval;
        
        if (this.accuracy != null) {
            retval = true;
        } else {
            retval = false;
        }
        return retval;
    }
    
    public boolean hasAltitude() {
        boolean retval;
        
        if (this.altitude != null) {
            retval = true;
        } else {
            retval = false;
        }
        return retval;
    }
    
    public boolean hasBearing() {
        boolean retval;
        
        if (this.bearing != null) {
            retval = true;
        } else {
            retval = false;
        }
        return retval;
    }
    
    public boolean hasSpeed() {
        boolean retval;
        
        if (this.speed != null) {
            retval = true;
        } else {
            retval = false;
        }
        return retval;
    }
    
    public boolean isMockProvider() {
        return this.mockProvider;
    }
    
    /**
     * Copies only the readings the Location reports as present, so a fix without speed keeps speed
     * null and hasSpeed false instead of holding a 0.
     */
    public LocationFix(long ts, Location loc) {
        this.time = ts;
        this.latitude = loc.getLatitude();
        this.longitude = loc.getLongitude();
        if (loc.hasAltitude()) {
            this.altitude = loc.getAltitude();
        }
        if (loc.hasAccuracy()) {
            this.accuracy = loc.getAccuracy();
        }
        this.provider = loc.getProvider();
        if (loc.hasSpeed()) {
            this.speed = loc.getSpeed();
        }
        if (loc.hasBearing()) {
            this.bearing = loc.getBearing();
        }
        this.mockProvider = loc.isFromMockProvider();
    }
    
    /**
     * Altitude and accuracy are always set here, so hasAltitude and hasAccuracy return true even
     * when 0 is passed; speed and bearing stay null and mockProvider stays false.
     */
    public LocationFix(long ts, double lat, double lng, double alt, float acc, String prov) {
        this.time = ts;
        this.latitude = lat;
        this.longitude = lng;
        this.altitude = alt;
        this.accuracy = acc;
        this.provider = prov;
    }
    
    /**
     * Passes a one-element array, so computeDistance fills only the distance and skips the
     * bearings; the meters come back at float precision, widened to double.
     */
    public double distanceTo(LocationFix location) {
        float[] res = new float[1];
        computeDistance(this.latitude, this.longitude, location.latitude, location.longitude, res);
        return (double)res[0];
    }
    
    /**
     * Same calculation as distanceTo, but read through the SLLocation getters.
     */
    public static double distanceBetween(SLLocation sl1, SLLocation sl2) {
        double ret = 0;
        
		float[] res = new float[1];          
        computeDistance(sl1.getLatitude(), sl1.getLongitude(), sl2.getLatitude(),sl2.getLongitude(), res);              
        ret = res[0];
        
        return ret;    	
    }
    
    /**
     * Plain-coordinate form. For example, (lat 0, lng 0) to (lat 0, lng 1) gives about 111.3 km.
     */
    public static double distanceBetween(double lat1, double lng1, double lat2, double lng2) {
        double ret= 0;
        
		float[] res = new float[1];          
        computeDistance(lat1, lng1, lat2, lng2, res);              
        ret = res[0];
        
        return ret;
    }
    
    /**
     * Converts degrees to radians with pi/180 and refines lambda until its relative change drops
     * below 1e-12 or 20 rounds pass. After 20 rounds it uses the last values without signalling
     * non-convergence. results needs at least one element.
     */
    private static void computeDistance(double lat1, double lon1, double lat2, double lon2, float[] results) {
        // Vincenty's inverse formula on the WGS84 ellipsoid; results[0] is the distance in meters,
        // results[1] and results[2] (if present) the initial and final bearings in degrees
        double U1 = Math.atan(Math.tan(lat1 * 0.017453292519943295) * 0.996647189328169);
        double U2 = Math.atan(Math.tan(lat2 * 0.017453292519943295) * 0.996647189328169);
        double cosU1 = Math.cos(U1);
        double cosU2 = Math.cos(U2);
        double sinU1 = Math.sin(U1);
        double sinU2 = Math.sin(U2);
        double CUCU = cosU1 * cosU2;
        double SUSU = sinU1 * sinU2;
        double lambda;
        // L is the longitude difference in radians and also lambda's starting value; the loop
        // keeps L fixed and recomputes lambda from it.
        double L = lambda = 0.017453292519943295 * lon2 - lon1 * 0.017453292519943295;
        int iterCount = 0;
        double sigma = 0.0;
        double deltaSigma = 0.0;
        double cosLambda = 0.0;
        double A = 0.0;
        double sinLambda = 0.0;
        while (iterCount < 20) {
            cosLambda = Math.cos(lambda);
            sinLambda = Math.sin(lambda);
            double t1 = cosU2 * sinLambda;
            double t2 = cosU1 * sinU2 - sinU1 * cosU2 * cosLambda;
            double sinSigma = Math.sqrt(t1 * t1 + t2 * t2);
            double cosSigma = SUSU + CUCU * cosLambda;
            sigma = Math.atan2(sinSigma, cosSigma);
            double sinAlpha;
            // Coincident points give sinSigma 0. Setting sinAlpha to 0 avoids a division by zero,
            // and with sigma and deltaSigma both 0 the distance comes out 0.
            if (sinSigma == 0.0) {
                sinAlpha = 0.0;
            } else {
                sinAlpha = CUCU * sinLambda / sinSigma;
            }
            double cosSqAlpha = 1.0 - sinAlpha * sinAlpha;
            double cos2SM;
            // cosSqAlpha is 0 only for a path along the equator; cos2SM is then set to 0 instead
            // of dividing by zero.
            if (cosSqAlpha == 0.0) {
                cos2SM = 0.0;
            } else {
                cos2SM = cosSigma - SUSU * 2.0 / cosSqAlpha;
            }
            double uSquared = 0.006739496756586903 * cosSqAlpha;
            A = uSquared / 16384.0 * (((320.0 - 175.0 * uSquared) * uSquared + -768.0) * uSquared + 4096.0) + 1.0;
            double B = uSquared / 1024.0 * (uSquared * ((74.0 - 47.0 * uSquared) * uSquared + -128.0) + 256.0);
            double C = 0.00020955066698943685 * cosSqAlpha * ((4.0 - cosSqAlpha * 3.0) * 0.0033528106718309896 + 4.0);
            double cos2SMSq = cos2SM * cos2SM;
            deltaSigma = B * sinSigma * (cos2SM + B / 4.0
                    * ((cos2SMSq * 2.0 + -1.0) * cosSigma - B / 6.0 * cos2SM * (sinSigma * 4.0 * sinSigma + -3.0) * (cos2SMSq * 4.0 + -3.0)));
            double nextLambda = L + (1.0 - C) * 0.0033528106718309896 * sinAlpha
                    * (sigma + sinSigma * C * (cos2SM + C * cosSigma * (2.0 * cos2SM * cos2SM + -1.0)));
            if (Math.abs((nextLambda - lambda) / nextLambda) < 1e-12) {
                break;
            }
            iterCount++;
            lambda = nextLambda;
        }
        results[0] = (float) (6.3567523142E06 * A * (sigma - deltaSigma));
        if (results.length > 1) {
            double CUSU = cosU1 * sinU2;
            // Multiplying by 180/pi turns the atan2 result, which lies between -pi and pi, into
            // degrees between -180 and 180.
            results[1] = (float) ((float) Math.atan2(cosU2 * sinLambda, CUSU - sinU1 * cosU2 * cosLambda) * 57.29577951308232);
            if (results.length > 2) {
                results[2] = (float) ((float) Math.atan2(cosU1 * sinLambda, -sinU1 * cosU2 + CUSU * cosLambda) * 57.29577951308232);
            }
        }
    }
}
