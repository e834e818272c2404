package com.obvitor.tt2sdk.engine;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.cache.MessageCache;
import com.obvitor.tt2sdk.geo.Quadkey;
import com.obvitor.tt2sdk.spdp.data.SuppressionMessage;

import java.util.HashSet;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The class contains logic of alert suppression determination based on CAM message.
 */
@Singleton
public class SuppressionManager {

    private final MessageCache repository;
    private final AppLogger logger;

    @Inject
    SuppressionManager(MessageCache repository, AppLogger logger) {
        this.repository = repository;
        this.logger = logger;
        logger.info("Created Suppression Manager");
    }

    /**
     * Returns the union of the stream names of every cached CAM message. Duplicate names collapse
     * in the set, and an empty cache gives an empty set.
     */
    HashSet<String> collectSuppressedQuads(){
        HashSet<String> suppressedZones = new HashSet<>();
        for (SuppressionMessage message : repository.getCamMessages().values()) {
            suppressedZones.addAll(message.getStreamNames());
        }
        return suppressedZones;
    }

    /**
     * A null tile is never suppressed. Otherwise the tile's joined quadkey is compared by
     * its first 12 characters against each CAM message's quads, and the method stops at the first
     * match.
     */
    boolean isSuppressed(Quadkey tile){
        if (tile!=null){
            final String quad = tile.join("");
            for (SuppressionMessage message : repository.getCamMessages().values()) {
                // The joined quadkey must be non-null and at least 12 characters long, or substring
                // throws.
                if (quad != null && quad.length() >= 12 && message.getQuads().contains(quad.substring(0, 12))){
                    logger.debug("Current quad:" + quad + " is suppressed" );
                    return true;
                }
            }
        }
        return false;
    }
}
