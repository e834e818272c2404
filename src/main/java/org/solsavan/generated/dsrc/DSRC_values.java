/*
 * Holds shared message id constants (18, 19, 29, 30) and region id constants (0 to 3), built once
 * when the class is initialized.
 */
package org.solsavan.generated.dsrc;

public  class DSRC_values   {



public static final DSRCmsgID msgId18 = new DSRCmsgID();
public static final DSRCmsgID msgId19;
public static final DSRCmsgID msgId29;
public static final DSRCmsgID msgId30;
public static final RegionId regionId0;
public static final RegionId regionId1;
public static final RegionId regionId2;
public static final RegionId regionId3;

static
{
	// final fixes only the references; the objects remain mutable, so a setValue call on any of
	// them changes it for every user. msgId18 is created at its declaration and only gets its
	// value here.
	DSRC_values.msgId18.setValue(18L);
	msgId19 = new DSRCmsgID();
	 msgId19.setValue(19L);
	msgId29 = new DSRCmsgID();
	 msgId29.setValue(29L);
	msgId30 = new DSRCmsgID();
	 msgId30.setValue(30L);
	regionId0 = new RegionId();
	 regionId0.setValue(0L);
	regionId1 = new RegionId();
	 regionId1.setValue(1L);
	regionId2 = new RegionId();
	 regionId2.setValue(2L);
	regionId3 = new RegionId();
	 regionId3.setValue(3L);

}



	}
