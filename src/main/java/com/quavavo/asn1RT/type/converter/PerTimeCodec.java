/*
 * Builds the adapter object a PER time value is encoded through. It turns the value's settings
 * into a numeric component ID and maps that ID to a leaf field or to an OptionalSequence of
 * further component IDs. encodeAdapter first reads the settings from the value's stored properties
 * through PropertySettingReader. If any setting is out of range, the NumberFormatException sends
 * it to an IndexedChoice over all 53 basic IDs instead. selectChoiceId derives the same IDs from
 * the value's content through EncodingSettingReader, and the choice numbers 1, 2 and 3 it accepts
 * are the ones passed to the IndexedChoice builders. Basic IDs run 1 to 14 for dates, 15 to 32 for
 * times, 33 for date-time, 34 to 43 for intervals and 44 to 53 for intervals with a recurrence;
 * 101 to 117, 201, 202 and 301 name nested pieces.
 */
package com.quavavo.asn1RT.type.converter;

import com.quavavo.asn1RT.type.Asn1DurationType;
import com.quavavo.asn1RT.type.Asn1TimeType;
import com.quavavo.asn1RT.type.Asn1Type;

/**
 * Holds only static members. Both readers pass themselves to the same encode*Setting methods, so
 * the property path and the content path share one ID numbering and differ only in where each
 * setting code comes from.
 */
public class PerTimeCodec {

   // Reads the settings stored in the time value's properties
   private static class PropertySettingReader implements SettingReader {
      /**
       * Created on the first getInstance call. The reader keeps no state of its own, so one shared
       * instance serves every value.
       */
      private static PropertySettingReader instance;

      public static SettingReader getInstance() {
         if (instance == null) instance = new PropertySettingReader();
         return instance;
      }

      @Override
      public int readBasicSetting(Asn1TimeType asnType) {
         // Property slots used: 0 basic, 1 date, 2 year and century, 3 time, 4 UTC, 5 interval, 6
         // start and end point. Slot 2 and slot 6 each serve two readers, so which meaning a slot
         // has depends only on the setting that asked for it.
         return asnType.getPropertySetting(0);
      }

      @Override
      public int readDateSetting(Asn1TimeType asnType) {
         return asnType.getPropertySetting(1);
      }

      @Override
      public int readTimeSetting(Asn1TimeType asnType) {
         return asnType.getPropertySetting(3);
      }

      @Override
      public int readYearSetting(Asn1TimeType asnType) {
         return asnType.getPropertySetting(2);
      }

      /**
       * Shares slot 2 with readYearSetting. encodeDateSetting asks for the century only when the
       * date setting is 0, so slot 2 is read as a century in that case and as a year otherwise.
       */
      @Override
      public int readCenturySetting(Asn1TimeType asnType) {
         return asnType.getPropertySetting(2);
      }

      @Override
      public int readUtcSetting(Asn1TimeType asnType) {
         return asnType.getPropertySetting(4);
      }

      @Override
      public int readIntervalSetting(Asn1TimeType asnType) {
         return asnType.getPropertySetting(5);
      }

      @Override
      public int readStartPointSetting(Asn1TimeType asnType) {
         return asnType.getPropertySetting(6);
      }

      @Override
      public int readEndPointSetting(Asn1TimeType asnType) {
         // Shares slot 6 with the start point. encodeIntervalSetting asks for the end point only
         // with interval setting 3, where no start point is read, so one slot covers both.
         return asnType.getPropertySetting(6);
      }

      @Override
      public void encodeDateSettings(Asn1TimeType asnType) {
         // Runs the date-setting decision only as a check: the returned ID is dropped, and an
         // out-of-range slot 1 or 2 throws NumberFormatException, which encodeAdapter turns into
         // the indexed-choice fallback.
         encodeDateSetting(asnType, this);
      }

      @Override
      public void encodeTimeSettings(Asn1TimeType asnType) {
         // Checks slots 3 and 4 the same way and discards the time ID.
         encodeTimeSetting(asnType, this);
      }

      @Override
      public void encodeBasicSettings(Asn1TimeType asnType) {
         // Date-time values need both halves checked, date first; either failure throws before the
         // caller returns its ID.
         encodeDateSettings(asnType);
         encodeTimeSettings(asnType);
      }

   }

   // Derives the settings from the content of the time value
   private static class EncodingSettingReader implements SettingReader {
      private static EncodingSettingReader instance;

      public static SettingReader getInstance() {
         // Same lazy shared instance as PropertySettingReader; this reader also keeps no state.
         if (instance == null) instance = new EncodingSettingReader();
         return instance;
      }

      @Override
      public int readBasicSetting(Asn1TimeType asnType) {
         // Each read computes the setting from the value's own fields through a select* method, so
         // no stored property is consulted.
         return selectBasicSetting(asnType);
      }

      @Override
      public int readDateSetting(Asn1TimeType asnType) {
         return selectDateSetting(asnType);
      }

      @Override
      public int readTimeSetting(Asn1TimeType asnType) {
         return selectTimeSetting(asnType);
      }

      @Override
      public int readYearSetting(Asn1TimeType asnType) {
         return selectYearSetting(asnType);
      }

      @Override
      public int readCenturySetting(Asn1TimeType asnType) {
         return selectCenturySetting(asnType);
      }

      @Override
      public int readUtcSetting(Asn1TimeType asnType) {
         return selectUtcSetting(asnType);
      }

      @Override
      public int readIntervalSetting(Asn1TimeType asnType) {
         return selectIntervalSetting(asnType);
      }

      @Override
      public int readStartPointSetting(Asn1TimeType asnType) {
         // Reads the start point's own fields. encodeIntervalSetting asks for it only with
         // interval settings 0 and 2, which selectIntervalSetting returns only after seeing a
         // non-null start point.
         return selectSeSetting(asnType.getStartPoint());
      }

      @Override
      public int readEndPointSetting(Asn1TimeType asnType) {
         // The end point is read only for interval setting 3, which selectIntervalSetting returns
         // only with a non-null end point.
         return selectSeSetting(asnType.getEndPoint());
      }

      @Override
      public void encodeDateSettings(Asn1TimeType asnType) {}  // Nothing to do here
      @Override
      public void encodeTimeSettings(Asn1TimeType asnType) {}  // Nothing to do here
      @Override
      public void encodeBasicSettings(Asn1TimeType asnType) {} // Nothing to do here
   }

// Interface SettingReader
	private interface SettingReader {
		/**
		 * The read methods return small setting codes that the encode*Setting switches branch on.
		 * The three encode methods are hooks those switches call when a date, time or date-time
		 * part has its own settings to handle.
		 */
		int readBasicSetting(Asn1TimeType asnType);
		int readDateSetting(Asn1TimeType asnType);
		int readTimeSetting(Asn1TimeType asnType);
		int readYearSetting(Asn1TimeType asnType);
		int readCenturySetting(Asn1TimeType asnType);
		int readUtcSetting(Asn1TimeType asnType);
		int readIntervalSetting(Asn1TimeType asnType);
		int readStartPointSetting(Asn1TimeType asnType);
		int readEndPointSetting(Asn1TimeType asnType);
		void encodeDateSettings(Asn1TimeType asnType);
		void encodeTimeSettings(Asn1TimeType asnType);
		void encodeBasicSettings(Asn1TimeType asnType);
	}


//----------------------------------------------------------------------------------


// Static Methods


	private static Asn1Type buildHourAdapter(Asn1TimeType asnType) {  // ID = 6
		// In every builder here, the second OptionalSequence argument equals the number of
		// components added, and the third equals the number added with addTestedComponent. Keep
		// them in step when adding or removing a component.
		OptionalSequence o = new OptionalSequence(asnType, 2, 0);
		// Date IDs 5 to 14 come in pairs: odd IDs begin with component 3 and even IDs with
		// component 4, matching how encodeDateSetting splits year settings 0 to 2 from 3 to 5. The
		// fields after that first component are the same within a pair.
		o.addComponent(4);
		o.addComponent(101);
		return o;
	}

	private static Asn1Type buildHourMinuteAdapter(Asn1TimeType asnType) {  // ID = 7
		OptionalSequence o = new OptionalSequence(asnType, 3, 0);
		o.addComponent(3);
		o.addComponent(101);
		o.addComponent(102);
		return o;
	}

	private static Asn1Type buildHourMinuteFractionAdapter(Asn1TimeType asnType) {  // ID = 8
		OptionalSequence o = new OptionalSequence(asnType, 3, 0);
		o.addComponent(4);
		o.addComponent(101);
		o.addComponent(102);
		return o;
	}

	private static Asn1Type buildYearAdapter(Asn1TimeType asnType) {     // ID = 9
		// IDs 9 and 10 use component 103, the DayField bounded by 366, in place of 101.
		OptionalSequence o = new OptionalSequence(asnType, 2, 0);
		o.addComponent(3);
		o.addComponent(103);
		return o;
	}

	private static Asn1Type buildYearFixedAdapter(Asn1TimeType asnType) {  // ID = 10
		OptionalSequence o = new OptionalSequence(asnType, 2, 0);
		o.addComponent(4);
		o.addComponent(103);
		return o;
	}

	private static Asn1Type buildMonthAdapter(Asn1TimeType asnType) {     // ID = 11
		// IDs 11 to 14 use component 105, and 13 and 14 add 104 after it.
		OptionalSequence o = new OptionalSequence(asnType, 2, 0);
		o.addComponent(3);
		o.addComponent(105);
		return o;
	}

	private static Asn1Type buildMonthFixedAdapter(Asn1TimeType asnType) {  // ID = 12
		OptionalSequence o = new OptionalSequence(asnType, 2, 0);
		o.addComponent(4);
		o.addComponent(105);
		return o;
	}

	private static Asn1Type buildMonthDayAdapter(Asn1TimeType asnType) {     // ID = 13
		OptionalSequence o = new OptionalSequence(asnType, 3, 0);
		o.addComponent(3);
		o.addComponent(105);
		o.addComponent(104);
		return o;
	}

	private static Asn1Type buildMonthDayFixedAdapter(Asn1TimeType asnType) {  // ID = 14
		OptionalSequence o = new OptionalSequence(asnType, 3, 0);
		o.addComponent(4);
		o.addComponent(105);
		o.addComponent(104);
		return o;
	}

	private static Asn1Type buildDateSettingAdapter(Asn1TimeType asnType) {  // ID = 15
		// ID 15, the local hour-only time, is a single leaf with no sequence around it, the same
		// one component 106 builds.
		return new HourField(asnType);
	}

	private static Asn1Type buildYearSettingAdapter(Asn1TimeType asnType) {  // ID = 16
		// ID 16 is the UTC form of 15, the same leaf as component 107.
		return new UtcHourField(asnType);
	}

	private static Asn1Type buildDateRangeAdapter(Asn1TimeType asnType) {    // ID = 17
		// Time IDs follow 15 + 3 × time setting + UTC setting, and the offset form (UTC setting 2)
		// adds component 110 after the local form's fields. Here 17 = 15 + 0 + 2 is 106 plus 110.
		OptionalSequence o = new OptionalSequence(asnType, 2, 0);
		o.addComponent(106);
		o.addComponent(110);
		return o;
	}

	private static Asn1Type buildDateTermAdapter(Asn1TimeType asnType) {    // ID = 18
		// Reached as ID 18 through buildDateTermAlias and as component 111, which ID 20 nests
		// before its 110.
		OptionalSequence o = new OptionalSequence(asnType, 2, 0);
		o.addComponent(106);
		o.addComponent(108);
		return o;
	}

	private static Asn1Type buildDateTermAlias(Asn1TimeType asnType) {
		// Alias so that ID 18 and component 111 build the same sequence; a change to
		// buildDateTermAdapter changes both.
		return buildDateTermAdapter(asnType);
	}

	private static Asn1Type buildDateSpanAdapter(Asn1TimeType asnType) {    // ID = 19
		OptionalSequence o = new OptionalSequence(asnType, 2, 0);
		o.addComponent(107);
		o.addComponent(108);
		return o;
	}

	private static Asn1Type buildRangeEndAdapter(Asn1TimeType asnType) {    // ID = 20
		// ID 20 reuses 18's layout by nesting component 111 rather than repeating its fields.
		OptionalSequence o = new OptionalSequence(asnType, 2, 0);
		o.addComponent(111);
		o.addComponent(110);
		return o;
	}

	private static Asn1Type buildTripleDateAdapter(Asn1TimeType asnType) {   // ID = 21
		// Also built as component 112, which ID 23 nests; ID 21 reaches it through
		// buildTripleDateAlias.
		OptionalSequence o = new OptionalSequence(asnType, 3, 0);
		o.addComponent(106);
		o.addComponent(108);
		o.addComponent(109);
		return o;
	}

	private static Asn1Type buildTripleDateAlias(Asn1TimeType asnType) {
		return buildTripleDateAdapter(asnType);
	}

	private static Asn1Type buildTripleSpanAdapter(Asn1TimeType asnType) {   // ID = 22
		OptionalSequence o = new OptionalSequence(asnType, 3, 0);
		o.addComponent(107);
		o.addComponent(108);
		o.addComponent(109);
		return o;
	}

	private static Asn1Type buildPairEndAdapter(Asn1TimeType asnType) {     // ID = 23
		OptionalSequence o = new OptionalSequence(asnType, 2, 0);
		o.addComponent(112);
		o.addComponent(110);
		return o;
	}

	private static Asn1Type buildFractionPairAdapter(Asn1TimeType asnType) {   // ID = 24
		// IDs 24 to 32 are time settings 3 to 5, the forms that carry component 115. With set
		// true, buildComponentAdapter replaces each of these IDs with buildUnitAdapter.
		OptionalSequence o = new OptionalSequence(asnType, 2, 0);
		o.addComponent(106);
		o.addComponent(115);
		return o;
	}

	private static Asn1Type buildFractionSpanAdapter(Asn1TimeType asnType) {   // ID = 25
		OptionalSequence o = new OptionalSequence(asnType, 2, 0);
		o.addComponent(107);
		o.addComponent(115);
		return o;
	}

	private static Asn1Type buildTripleFractionAdapter(Asn1TimeType asnType) { // ID = 26
		// ID 26 lists 106, 115 and 110 directly, as 17 does, while 20, 23, 29 and 32 nest their
		// local form through 111 to 114.
		OptionalSequence o = new OptionalSequence(asnType, 3, 0);
		o.addComponent(106);
		o.addComponent(115);
		o.addComponent(110);
		return o;
	}

	private static Asn1Type buildTripleFractionDateAdapter(Asn1TimeType asnType) { // ID = 27
		// Also component 113, which ID 29 nests; ID 27 reaches it through the alias below.
		OptionalSequence o = new OptionalSequence(asnType, 3, 0);
		o.addComponent(106);
		o.addComponent(108);
		o.addComponent(115);
		return o;
	}

	private static Asn1Type buildTripleFractionDateAlias(Asn1TimeType asnType) {
		return buildTripleFractionDateAdapter(asnType);
	}

	private static Asn1Type buildTripleSpanFractionAdapter(Asn1TimeType asnType) { // ID = 28
		OptionalSequence o = new OptionalSequence(asnType, 3, 0);
		o.addComponent(107);
		o.addComponent(108);
		o.addComponent(115);
		return o;
	}

	private static Asn1Type buildSpanEndAdapter(Asn1TimeType asnType) {     // ID = 29
		OptionalSequence o = new OptionalSequence(asnType, 2, 0);
		o.addComponent(113);
		o.addComponent(110);
		return o;
	}

	private static Asn1Type buildFourPartAdapter(Asn1TimeType asnType) {    // ID = 30
		// Also component 114, which ID 32 nests; ID 30 reaches it through buildFourPartAlias.
		OptionalSequence o = new OptionalSequence(asnType, 4, 0);
		o.addComponent(106);
		o.addComponent(108);
		o.addComponent(109);
		o.addComponent(115);
		return o;
	}

	private static Asn1Type buildFourPartAlias(Asn1TimeType asnType) {
		return buildFourPartAdapter(asnType);
	}

	private static Asn1Type buildFourSpanAdapter(Asn1TimeType asnType) {    // ID = 31
		OptionalSequence o = new OptionalSequence(asnType, 4, 0);
		o.addComponent(107);
		o.addComponent(108);
		o.addComponent(109);
		o.addComponent(115);
		return o;
	}

	private static Asn1Type buildPairAdapter(Asn1TimeType asnType) {        // ID = 32
		OptionalSequence o = new OptionalSequence(asnType, 2, 0);
		o.addComponent(114);
		o.addComponent(110);
		return o;
	}

	private static Asn1Type buildStartEndAdapter(Asn1TimeType asnType, boolean set) {  // ID = 33
		// From ID 33 on, set is passed to the OptionalSequence. ID 33 lists component 201 and then
		// 202 as plain components.
		OptionalSequence o = new OptionalSequence(asnType, 2, 0, set);
		o.addComponent(201);
		o.addComponent(202);
		return o;
	}

	private static Asn1Type buildPairedAdapter(Asn1TimeType asnType, boolean set) {   // ID = 34
		OptionalSequence o = new OptionalSequence(asnType, 2, 0, set);
		// Interval IDs 34 to 43 are 34 plus encodeIntervalSetting's result. 34 to 36 hold start
		// and end of kind 201, 202 or 33, 37 a duration alone, 38 to 40 a start plus duration, and
		// 41 to 43 a duration plus end. The part numbers 1, 2 and 3 are the same numbers
		// selectOrCreateTimePart takes as selectors.
		o.addPartComponent(201, 1);
		o.addPartComponent(201, 2);
		return o;
	}

	private static Asn1Type buildRangeAdapter202(Asn1TimeType asnType, boolean set) { // ID = 35
		OptionalSequence o = new OptionalSequence(asnType, 2, 0, set);
		o.addPartComponent(202, 1);
		o.addPartComponent(202, 2);
		return o;
	}

	private static Asn1Type buildDateRangeAdapter33(Asn1TimeType asnType, boolean set) { // ID = 36
		OptionalSequence o = new OptionalSequence(asnType, 2, 0, set);
		o.addPartComponent(33, 1);
		o.addPartComponent(33, 2);
		return o;
	}

	private static Asn1Type buildWrappedAdapter(Asn1TimeType asnType) {     // ID = 37
		// The same DateTimeSequence is what component 37 builds inside the part lists of IDs 38 to
		// 53.
		return new DateTimeSequence(asnType);
	}

	private static Asn1Type buildEndAdapter201(Asn1TimeType asnType, boolean set) { // ID = 38
		OptionalSequence o = new OptionalSequence(asnType, 2, 0, set);
		o.addPartComponent(201, 1);
		o.addPartComponent(37, 3);
		return o;
	}

	private static Asn1Type buildEndAdapter202(Asn1TimeType asnType, boolean set) { // ID = 39
		OptionalSequence o = new OptionalSequence(asnType, 2, 0, set);
		o.addPartComponent(202, 1);
		o.addPartComponent(37, 3);
		return o;
	}

	private static Asn1Type buildStartEnd33Adapter(Asn1TimeType asnType, boolean set) { // ID = 40
		OptionalSequence o = new OptionalSequence(asnType, 2, 0, set);
		o.addPartComponent(33, 1);
		o.addPartComponent(37, 3);
		return o;
	}

	private static Asn1Type buildStartEnd37Adapter201(Asn1TimeType asnType, boolean set) { // ID = 41
		OptionalSequence o = new OptionalSequence(asnType, 2, 0, set);
		o.addPartComponent(37, 3);
		o.addPartComponent(201, 2);
		return o;
	}

	private static Asn1Type buildStartEnd37Adapter202(Asn1TimeType asnType, boolean set) { // ID = 42
		OptionalSequence o = new OptionalSequence(asnType, 2, 0, set);
		o.addPartComponent(37, 3);
		o.addPartComponent(202, 2);
		return o;
	}

	private static Asn1Type buildStartEnd37Adapter33(Asn1TimeType asnType, boolean set) { // ID = 43
		OptionalSequence o = new OptionalSequence(asnType, 2, 0, set);
		o.addPartComponent(37, 3);
		o.addPartComponent(33, 2);
		return o;
	}

	private static Asn1Type buildIntervalWithTag(Asn1TimeType asnType, boolean set) {   // ID = 44
		// IDs 44 to 53 repeat the layouts of 34 to 43 with one tested component first. 769 is
		// 0x301, so hasOptionalField sees tester bit 0x100 and setRecurrenceFlag sees setter bit
		// 0x200, both for field 1, the recurrence.
		OptionalSequence o = new OptionalSequence(asnType, 3, 1, set);
		o.addTestedComponent(116, 769);
		o.addPartComponent(201, 1);
		o.addPartComponent(201, 2);
		return o;
	}

	private static Asn1Type buildBasic201Adapter(Asn1TimeType asnType, boolean set) {   // ID = 45
		OptionalSequence o = new OptionalSequence(asnType, 3, 1, set);
		o.addTestedComponent(116, 769);
		o.addPartComponent(202, 1);
		o.addPartComponent(202, 2);
		return o;
	}

	private static Asn1Type buildDate33Adapter(Asn1TimeType asnType, boolean set) {  // ID = 46
		OptionalSequence o = new OptionalSequence(asnType, 3, 1, set);
		o.addTestedComponent(116, 769);
		o.addPartComponent(33, 1);
		o.addPartComponent(33, 2);
		return o;
	}

	private static Asn1Type buildOptionalTimeAdapter(Asn1TimeType asnType, boolean set) {   // ID = 47
		int component0;
		// Unlike its neighbours, this builder does not pass set to the OptionalSequence; set
		// instead picks the duration's part selector, 3 when true and -1 when false.
		if (set) component0 = 3;
		else     component0 = -1;
		OptionalSequence o = new OptionalSequence(asnType, 2, 1);
		o.addTestedComponent(116, 769);
		o.addPartComponent(37, component0);
		return o;
	}

	private static Asn1Type buildYearAdapter201(Asn1TimeType asnType, boolean set) {  // ID = 48
		OptionalSequence o = new OptionalSequence(asnType, 3, 1, set);
		o.addTestedComponent(116, 769);
		o.addPartComponent(201, 1);
		o.addPartComponent(37, 3);
		return o;
	}

	private static Asn1Type buildCenturyAdapter(Asn1TimeType asnType, boolean set) { // ID = 49
		OptionalSequence o = new OptionalSequence(asnType, 3, 1, set);
		o.addTestedComponent(116, 769);
		o.addPartComponent(202, 1);
		o.addPartComponent(37, 3);
		return o;
	}

	private static Asn1Type buildUtcAdapter(Asn1TimeType asnType, boolean set) {  // ID = 50
		OptionalSequence o = new OptionalSequence(asnType, 3, 1, set);
		o.addTestedComponent(116, 769);
		o.addPartComponent(33, 1);
		o.addPartComponent(37, 3);
		return o;
	}

	private static Asn1Type buildIntervalAdapter201(Asn1TimeType asnType, boolean set) { // ID = 51
		OptionalSequence o = new OptionalSequence(asnType, 3, 1, set);
		o.addTestedComponent(116, 769);
		o.addPartComponent(37, 3);
		o.addPartComponent(201, 2);
		return o;
	}

	private static Asn1Type buildSeAdapter202(Asn1TimeType asnType, boolean set) { // ID = 52
		OptionalSequence o = new OptionalSequence(asnType, 3, 1, set);
		o.addTestedComponent(116, 769);
		o.addPartComponent(37, 3);
		o.addPartComponent(202, 2);
		return o;
	}

	private static Asn1Type buildSeAdapter33(Asn1TimeType asnType, boolean set) {  // ID = 53
		OptionalSequence o = new OptionalSequence(asnType, 3, 1, set);
		o.addTestedComponent(116, 769);
		o.addPartComponent(37, 3);
		o.addPartComponent(33, 2);
		return o;
	}

   /**
    * Maps a component ID to a new adapter. IDs 24 to 32, 201 and 202 use set to choose a different
    * builder, and the interval builders pass it on. Unknown IDs throw, and a null from any builder
    * throws at the end rather than being returned.
    */
   static Asn1Type buildComponentAdapter(Asn1TimeType asnType, int component, boolean set) {
      Asn1Type adapter;
      switch (component) {
         case 1   : adapter = buildCenturyRangeAdapter(asnType);              break;
         case 2   : adapter = buildDefaultRangeAdapter(asnType);              break;
         case 3   : adapter = buildWrapperAdapter(asnType);                   break;
         case 4   : adapter = buildEndPointAdapter(asnType);                  break;
         case 5   : adapter = buildTimeBasicAdapter(asnType);                 break;
         case 6   : adapter = buildHourAdapter(asnType);                      break;
         case 7   : adapter = buildHourMinuteAdapter(asnType);                break;
         case 8   : adapter = buildHourMinuteFractionAdapter(asnType);        break;
         case 9   : adapter = buildYearAdapter(asnType);                      break;
         case 10  : adapter = buildYearFixedAdapter(asnType);                 break;
         case 11  : adapter = buildMonthAdapter(asnType);                     break;
         case 12  : adapter = buildMonthFixedAdapter(asnType);                break;
         case 13  : adapter = buildMonthDayAdapter(asnType);                  break;
         case 14  : adapter = buildMonthDayFixedAdapter(asnType);             break;
         case 15  : adapter = buildDateSettingAdapter(asnType);               break;
         case 16  : adapter = buildYearSettingAdapter(asnType);               break;
         case 17  : adapter = buildDateRangeAdapter(asnType);                 break;
         case 18  : adapter = buildDateTermAlias(asnType);                    break;
         case 19  : adapter = buildDateSpanAdapter(asnType);                  break;
         case 20  : adapter = buildRangeEndAdapter(asnType);                  break;
         case 21  : adapter = buildTripleDateAlias(asnType);                  break;
         case 22  : adapter = buildTripleSpanAdapter(asnType);                break;
         case 23  : adapter = buildPairEndAdapter(asnType);                   break;
         // With set true, each fraction-bearing time ID becomes buildUnitAdapter's pair: component
         // 117 followed by the same ID.
         case 24  : adapter = set  ? buildUnitAdapter(asnType, component)
                                   : buildFractionPairAdapter(asnType);       break;
         case 25  : adapter = set  ? buildUnitAdapter(asnType, component)
                                   : buildFractionSpanAdapter(asnType);       break;
         case 26  : adapter = set  ? buildUnitAdapter(asnType, component)
                                   : buildTripleFractionAdapter(asnType);     break;
         case 27  : adapter = set  ? buildUnitAdapter(asnType, component)
                                   : buildTripleFractionDateAlias(asnType);   break;
         case 28  : adapter = set  ? buildUnitAdapter(asnType, component)
                                   : buildTripleSpanFractionAdapter(asnType); break;
         case 29  : adapter = set  ? buildUnitAdapter(asnType, component)
                                   : buildSpanEndAdapter(asnType);            break;
         case 30  : adapter = set  ? buildUnitAdapter(asnType, component)
                                   : buildFourPartAlias(asnType);             break;
         case 31  : adapter = set  ? buildUnitAdapter(asnType, component)
                                   : buildFourSpanAdapter(asnType);           break;
         case 32  : adapter = set  ? buildUnitAdapter(asnType, component)
                                   : buildPairAdapter(asnType);               break;
         case 33  : adapter = buildStartEndAdapter(asnType, set);             break;
         case 34  : adapter = buildPairedAdapter(asnType, set);               break;
         case 35  : adapter = buildRangeAdapter202(asnType, set);             break;
         case 36  : adapter = buildDateRangeAdapter33(asnType, set);          break;
         case 37  : adapter = buildWrappedAdapter(asnType);                   break;
         case 38  : adapter = buildEndAdapter201(asnType, set);               break;
         case 39  : adapter = buildEndAdapter202(asnType, set);               break;
         case 40  : adapter = buildStartEnd33Adapter(asnType, set);           break;
         case 41  : adapter = buildStartEnd37Adapter201(asnType, set);        break;
         case 42  : adapter = buildStartEnd37Adapter202(asnType, set);        break;
         case 43  : adapter = buildStartEnd37Adapter33(asnType, set);         break;
         case 44  : adapter = buildIntervalWithTag(asnType, set);             break;
         case 45  : adapter = buildBasic201Adapter(asnType, set);             break;
         case 46  : adapter = buildDate33Adapter(asnType, set);               break;
         case 47  : adapter = buildOptionalTimeAdapter(asnType, set);         break;
         case 48  : adapter = buildYearAdapter201(asnType, set);              break;
         case 49  : adapter = buildCenturyAdapter(asnType, set);              break;
         case 50  : adapter = buildUtcAdapter(asnType, set);                  break;
         case 51  : adapter = buildIntervalAdapter201(asnType, set);          break;
         case 52  : adapter = buildSeAdapter202(asnType, set);                break;
         case 53  : adapter = buildSeAdapter33(asnType, set);                 break;
         // 201 and 202 choose between an indexed choice (set true) and the ID taken from the
         // value's date or time property slots (set false). 202's set form is a sequence with a
         // tested 117 ahead of the time choice 301.
         case 201 : adapter = set  ? buildSecondChoiceAdapter(asnType)
                                   : buildAutoAdapter(asnType);               break;
         case 202 : adapter = set  ? buildTimeChoiceAdapter(asnType)
                                   : buildAutoAdapterAlt(asnType);            break;
         case 301 : adapter = buildThirdChoiceAdapter(asnType);               break;
         case 101 : adapter = new MonthField(asnType);                        break;
         // 102, 103 and 104 differ only in the bound given to DayField: 31, 366 and 7.
         case 102 : adapter = new DayField(asnType, 31L);                     break;
         case 103 : adapter = new DayField(asnType, 366L);                    break;
         case 104 : adapter = new DayField(asnType, 7L);                      break;
         case 105 : adapter = new WeekField(asnType);                         break;
         case 106 : adapter = new HourField(asnType);                         break;
         case 107 : adapter = new UtcHourField(asnType);                      break;
         case 108 : adapter = new MinuteField(asnType);                       break;
         case 109 : adapter = new SecondField(asnType);                       break;
         case 110 : adapter = new TimeZoneSequence(asnType);                  break;
         // 111 to 114 rebuild the local layouts of IDs 18, 21, 27 and 30 so that the offset IDs
         // 20, 23, 29 and 32 can nest them.
         case 111 : adapter = buildDateTermAdapter(asnType);                  break;
         case 112 : adapter = buildTripleDateAdapter(asnType);                break;
         case 113 : adapter = buildTripleFractionDateAdapter(asnType);        break;
         case 114 : adapter = buildFourPartAdapter(asnType);                  break;
         case 115 : adapter = new FractionValue(asnType);                     break;
         case 116 : adapter = new RecurrenceField(asnType);                   break;
         case 117 : adapter = new FractionDigits(asnType);                    break;
         default  : throw new IllegalArgumentException("PER Time Type : invalid component ID (" + component + ")");
      }
      // NumberFormatException is a subclass of IllegalArgumentException, but these throws are
      // plain IllegalArgumentException, so encodeAdapter's catch lets them through instead of
      // falling back.
      if (adapter == null) throw new IllegalArgumentException("PER Time Type : null adapter for component ID (" + component + ")");
      return adapter;
   }

   // Component IDs selectable by the basic choice
   static final int[] componentIds = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25,
                                       26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52,
                                       53 };

   // Component IDs selectable by the date choice
   static final int[] dateComponentIds = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14 };

   // Component IDs selectable by the time choice
   static final int[] timeComponentIds = { 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32 };

   private static Asn1Type buildCenturyRangeAdapter(Asn1TimeType asnType) {
      // ID 1 covers century settings 0 to 2. From content these are centuries 0 to 99; for example
      // a century of 20 gives setting 0 and this adapter.
      return new CenturyField(asnType, 0L, 99L, false);
   }

   private static Asn1Type buildDefaultRangeAdapter(Asn1TimeType asnType) {
      // ID 2 covers century settings 3 to 5; from content, a negative century or one outside -99
      // to 99.
      return new CenturyField(asnType);
   }

   private static Asn1Type buildWrapperAdapter(Asn1TimeType asnType) {
      // ID 3 is a year alone with year setting 0 to 2; from content, years 0 to 9999.
      return new YearRangeChoice(asnType);
   }

   private static Asn1Type buildEndPointAdapter(Asn1TimeType asnType) {
      // ID 4 is a year alone with year setting 3 to 5; from content, years -9999 to -1 or any year
      // outside -9999 to 9999.
      return new YearField(asnType);
   }

   private static Asn1Type buildTimeBasicAdapter(Asn1TimeType asnType) {
      // ID 5 starts with component 3, like the other odd date IDs.
      OptionalSequence o = new OptionalSequence(asnType, 2, 0);
      o.addComponent(3);
      o.addComponent(101);
      return o;
   }

	// Selector 1 = start point, 2 = end point, 3 = duration; the part is created when missing
	static Asn1TimeType selectOrCreateTimePart(Asn1TimeType asnType, int partId) {
		// A missing part is created and stored before it is read back, so the returned object is
		// the one asnType holds and later writes to it stick. A duration is created as
		// Asn1DurationType but returned through the Asn1TimeType type; any selector other than 1
		// to 3 throws.
		Asn1TimeType timePart = null;
		switch(partId) {
			case 1:
				if ((timePart = asnType.getStartPoint()) == null) {
					asnType.setStartPoint(new Asn1TimeType());
					timePart = asnType.getStartPoint();
				}
				break;
			case 2:
				if ((timePart = asnType.getEndPoint()) == null) {
					asnType.setEndPoint(new Asn1TimeType());
					timePart = asnType.getEndPoint();
				}
				break;
			case 3:
				if ((timePart = asnType.getDuration()) == null) {
					asnType.setDuration(new Asn1DurationType());
					timePart = asnType.getDuration();
				}
				break;
			default:
				throw new IllegalArgumentException("PER Time Type : invalid field selector ID");
		}
		return timePart;
	}

	static Asn1TimeType resolveTimePart (Asn1TimeType asnType, int selector, int componentId) {
		// Only selector 1 with component 37 redirects, to the duration part, which is created if
		// missing; any other pair works on asnType itself. For example, (1, 37) returns the
		// duration and (1, 201) returns asnType.
		if ((selector != 1) || (componentId != 37)) {
			return asnType;
		}
		return selectOrCreateTimePart(asnType, 3);
	}

	private static Asn1Type buildUnitAdapter(Asn1TimeType asnType, int component) {
		// Component 117 comes first and then the given ID, with false as the set argument of this
		// sequence.
		OptionalSequence o = new OptionalSequence(asnType, 2, 0, false);
		o.addComponent(117);
		o.addComponent(component);
		return o;
	}

	public static Asn1Type encodeAdapter(Asn1TimeType asnType) {
   	// Property settings are tried first. A NumberFormatException from any out-of-range setting
   	// code drops that attempt and falls back to the indexed choice over all basic IDs.
   	try {
   		return buildBasicAdapter(asnType);
   	}
   	catch(NumberFormatException ne) {
   		return buildDefaultChoiceAdapter(asnType);
   	}
	}

	private static Asn1Type buildDefaultChoiceAdapter(Asn1TimeType asnType) {
		return buildFirstChoiceAdapter(asnType);
	}

	private static Asn1Type buildBasicAdapter(Asn1TimeType asnType) {
		// Built with set false, so IDs 24 to 32 keep their plain sequences on this path.
		int componentId = encodeBasicSetting(asnType, PropertySettingReader.getInstance());
		if (componentId != -1) return buildComponentAdapter(asnType, componentId, false);
		return null;
	}

	private static Asn1Type buildAutoAdapter(Asn1TimeType asnType) {
		// Reads the date property slots of asnType itself; a bad slot throws
		// NumberFormatException, which nothing in this method catches.
		int componentId = encodeDateSetting(asnType, PropertySettingReader.getInstance());
		if (componentId != -1) return buildComponentAdapter(asnType, componentId, false);
		return null;
	}

	private static Asn1Type buildAutoAdapterAlt(Asn1TimeType asnType) {
		int componentId = encodeTimeSetting(asnType, PropertySettingReader.getInstance());
		if (componentId != -1) return buildComponentAdapter(asnType, componentId, false);
		return null;
	}

	private static Asn1Type buildFirstChoiceAdapter(Asn1TimeType asnType) {
		// Choice number 1 over IDs 1 to 53, the same range selectChoiceId case 1 yields.
		return new IndexedChoice(asnType, componentIds, 1, true);
	}

	private static Asn1Type buildSecondChoiceAdapter(Asn1TimeType asnType) {
		// Choice 2 over IDs 1 to 14, the range encodeDateSetting returns.
		return new IndexedChoice(asnType, dateComponentIds, 2, false);
	}

	private static Asn1Type buildTimeChoiceAdapter(Asn1TimeType asnType) {
		// 258 is 0x102: tester bit 0x100 with field 2, so hasOptionalField tests whether the
		// fraction differs from -1.0. With no 0x200 bit, setRecurrenceFlag ignores this value.
		OptionalSequence o = new OptionalSequence(asnType, 2, 1);
		o.addTestedComponent(117, 258);
		o.addComponent(301);
		return o;
	}

	private static Asn1Type buildThirdChoiceAdapter(Asn1TimeType asnType) {
		// Choice 3 over IDs 15 to 32, the range encodeTimeSetting returns.
		return new IndexedChoice(asnType, timeComponentIds, 3, false);
	}

   private static int encodeBasicSetting(Asn1TimeType asnType, SettingReader reader) {
      // Basic setting 0 is date, 1 time, 2 date-time, 3 interval and 4 recurring interval. Example
      // from content: a start point with only time fields plus a duration gives interval setting 2
      // and start setting 1. encodeIntervalSetting then returns 5, and basic setting 3 yields ID
      // 39, buildEndAdapter202.
      switch (reader.readBasicSetting(asnType)) {
         case 0 : return encodeDateSetting(asnType, reader);
         case 1 : return encodeTimeSetting(asnType, reader);
         // The date and time settings are checked through the reader before the fixed ID 33 is
         // returned.
         case 2 : reader.encodeBasicSettings(asnType);
                  return 33;
         case 3 : return encodeIntervalSetting(asnType, reader) + 34;
         case 4 : return encodeIntervalSetting(asnType, reader) + 44;
         default: throw new NumberFormatException("PER Time Type encoding : invalid Basic setting");
      }
   }

   private static int encodeDateSetting(Asn1TimeType asnType, SettingReader reader) {
      // ID = 1 + 2 × date setting, plus 1 when the year or century setting is 3 to 5. Example:
      // year 2024 with month and day gives date setting 3 and year setting 0, so ID 7; year -50
      // with the same fields gives year setting 3 and ID 8.
      switch (reader.readDateSetting(asnType)) {
         case 0 :
            switch (reader.readCenturySetting(asnType)) {
               case 0 : case 1 : case 2 : return 1;
               case 3 : case 4 : case 5 : return 2;
               default: throw new NumberFormatException("PER Time Type encoding : invalid century/century setting");
            }
         case 1 :
            switch (reader.readYearSetting(asnType)) {
               case 0 : case 1 : case 2 : return 3;
               case 3 : case 4 : case 5 : return 4;
               default: throw new NumberFormatException("PER Time Type encoding : invalid year/year setting");
            }
         case 2 :
            switch (reader.readYearSetting(asnType)) {
               case 0 : case 1 : case 2 : return 5;
               case 3 : case 4 : case 5 : return 6;
               default: throw new NumberFormatException("PER Time Type encoding : invalid year/year setting");
            }
         case 3 :
            switch (reader.readYearSetting(asnType)) {
               case 0 : case 1 : case 2 : return 7;
               case 3 : case 4 : case 5 : return 8;
               default: throw new NumberFormatException("PER Time Type encoding : invalid YMD/year setting");
            }
         case 4 :
            switch (reader.readYearSetting(asnType)) {
               case 0 : case 1 : case 2 : return 9;
               case 3 : case 4 : case 5 : return 10;
               default: throw new NumberFormatException("PER Time Type encoding : invalid YD/year setting");
            }
         case 5 :
            switch (reader.readYearSetting(asnType)) {
               case 0 : case 1 : case 2 : return 11;
               case 3 : case 4 : case 5 : return 12;
               default: throw new NumberFormatException("PER Time Type encoding : invalid YW/year setting");
            }
         case 6 :
            switch (reader.readYearSetting(asnType)) {
               case 0 : case 1 : case 2 : return 13;
               case 3 : case 4 : case 5 : return 14;
               default: throw new NumberFormatException("PER Time Type encoding : invalid YWD/year setting");
            }
         default: throw new NumberFormatException("PER Time Type encoding : invalid Date setting");
      }
   }

   private static int encodeTimeSetting(Asn1TimeType asnType, SettingReader reader) {
      // ID = 15 + 3 × time setting + UTC setting. Example: hour and minute with a fraction and a
      // UTC offset give time setting 4 and UTC setting 2, so 15 + 12 + 2 = 29, which nests
      // component 113 before 110.
      switch (reader.readTimeSetting(asnType)) {
         case 0 :
            switch (reader.readUtcSetting(asnType)) {
               case 0 : return 15;
               case 1 : return 16;
               case 2 : return 17;
               default: throw new NumberFormatException("PER Time Type encoding : invalid H/Local-or-UTC setting");
            }
         case 1 :
            switch (reader.readUtcSetting(asnType)) {
               case 0 : return 18;
               case 1 : return 19;
               case 2 : return 20;
               default: throw new NumberFormatException("PER Time Type encoding : invalid HM/Local-or-UTC setting");
            }
         case 2 :
            switch (reader.readUtcSetting(asnType)) {
               case 0 : return 21;
               case 1 : return 22;
               case 2 : return 23;
               default: throw new NumberFormatException("PER Time Type encoding : invalid HMS/Local-or-UTC setting");
            }
         case 3 :
            switch (reader.readUtcSetting(asnType)) {
               case 0 : return 24;
               case 1 : return 25;
               case 2 : return 26;
               default: throw new NumberFormatException("PER Time Type encoding : invalid H/Local-or-UTC setting");
            }
         case 4 :
            switch (reader.readUtcSetting(asnType)) {
               case 0 : return 27;
               case 1 : return 28;
               case 2 : return 29;
               default: throw new NumberFormatException("PER Time Type encoding : invalid HM/Local-or-UTC setting");
            }
         case 5 :
            switch (reader.readUtcSetting(asnType)) {
               case 0 : return 30;
               case 1 : return 31;
               case 2 : return 32;
               default: throw new NumberFormatException("PER Time Type encoding : invalid HMS/Local-or-UTC setting");
            }
         default: throw new NumberFormatException("PER Time Type encoding : invalid Time setting");
      }
   }

   private static int encodeIntervalSetting(Asn1TimeType asnType, SettingReader reader) {
      // Returns 0 to 9, which encodeBasicSetting adds to 34 or 44. Start and end give 0 to 2 by
      // the start point's kind, a duration alone gives 3, a start plus duration gives 4 to 6, and
      // a duration plus end gives 7 to 9 by the end point's kind. Only the start point decides the
      // start-and-end case.
      switch (reader.readIntervalSetting(asnType)) {
         case 0 :
            switch (reader.readStartPointSetting(asnType)) {
               case 0 : reader.encodeDateSettings(asnType);
                        return 0;
               case 1 : reader.encodeTimeSettings(asnType);
                        return 1;
               case 2 : reader.encodeBasicSettings(asnType);
                        return 2;
               default: throw new NumberFormatException("PER Time Type encoding : invalid SE/SE-point setting");
            }
         case 1 : return 3;
         case 2 :
            switch (reader.readStartPointSetting(asnType)) {
               case 0 : reader.encodeDateSettings(asnType);
                        return 4;
               case 1 : reader.encodeTimeSettings(asnType);
                        return 5;
               case 2 : reader.encodeBasicSettings(asnType);
                        return 6;
               default: throw new NumberFormatException("PER Time Type encoding : invalid SD/SE-point setting");
            }
         case 3 :
            switch (reader.readEndPointSetting(asnType)) {
               case 0 : reader.encodeDateSettings(asnType);
                        return 7;
               case 1 : reader.encodeTimeSettings(asnType);
                        return 8;
               case 2 : reader.encodeBasicSettings(asnType);
                        return 9;
               default: throw new NumberFormatException("PER Time Type encoding : invalid DE/SE-point setting");
            }
         default: throw new NumberFormatException("PER Time Type encoding : invalid Interval-type setting");
      }
   }

   private static int selectBasicSetting(Asn1TimeType asnType) {
      // Any recurrence other than -1 makes a recurring interval, ahead of every other test; then
      // any start, end or duration makes an interval. A value with no date or time fields throws.
      if (asnType.getRecurrence() != -1) return 4;
      if ((asnType.getStartPoint() != null) || (asnType.getEndPoint()   != null) ||
           (asnType.getDuration()   != null)) return 3;
      boolean isDate = hasDateParts(asnType);
      boolean isTime = hasTimeParts(asnType);
      if      (isDate && isTime)             return 2;
      else if (isDate)                       return 0;
      else if (isTime)                       return 1;
      throw new NumberFormatException("PER Time Type encoding : can not define Basic setting");
   }

   private static int selectDateSetting(Asn1TimeType asnType) {
      // A century-form year wins over every other date field. Otherwise a defined year is
      // required, and week outranks month: week 10 with day 3 gives 6 even when a month is also
      // set.
      if (asnType.isYearCentury()) return 0;
      if (!asnType.isYearDefined()) throw new NumberFormatException("PER Time Type encoding : can not define Date setting");
      if (asnType.getWeek() != -1) {
         if (asnType.getDay() != -1) return 6;
         return 5;
      }
      int month = asnType.getMonth();
      int day = asnType.getDay();
      if (month != -1) {
         if (day != -1) return 3;
         return 2;
      }
      if (day != -1) return 4;
      return 1;
   }

   private static int selectTimeSetting(Asn1TimeType asnType) {
      // Hour is required even though hasTimeParts accepts a minute or second alone, so such a
      // value throws here. Examples: hour, minute and second with no fraction give 2; an hour with
      // a fraction gives 3.
      if (asnType.getHour() == -1) throw new NumberFormatException("PER Time Type encoding : can not define Time setting");
      if (asnType.getMinute() != -1) {
         if (asnType.getSecond() != -1) {
            if (asnType.getFraction() != -1.0) return 5;
            return 2;
         }
         if (asnType.getFraction() != -1.0) return 4;
         return 1;
      }
      if (asnType.getFraction() != -1.0) return 3;
      return 0;
   }

   private static int selectYearSetting(Asn1TimeType asnType) {
      int year = asnType.getYear();
      // Examples: 2024 gives 0, 1000 gives 1, -500 gives 3 and 12000 gives 4. Settings 2 and 5,
      // which encodeDateSetting also accepts, are not produced here.
      if (1582 <= year && year <= 9999) return 0;
      if (year >= 0 && year <= 1581) return 1;
      if (-9999 <= year && year <= -1) return 3;
      if (year > -10000 && 10000 > year) throw new NumberFormatException("PER Time Type encoding : can not define Year setting");
      return 4;
   }

   private static int selectCenturySetting(Asn1TimeType asnType) {
      int year = asnType.getYear();
      // The same scheme applied to a century value: 20 gives 0, 10 gives 1, -5 gives 3 and 150
      // gives 4.
      if (15 <= year && year <= 99) return 0;
      if (year >= 0 && year <= 14) return 1;
      if (-99 <= year && year <= -1) return 3;
      if (year > -100 && 100 > year) throw new NumberFormatException("PER Time Type encoding : can not define century setting");
      return 4;
   }

   private static int selectUtcSetting(Asn1TimeType asnType) {
      // UTC wins over an offset. Integer.MIN_VALUE in the difference means no offset, which gives
      // local setting 0.
      if (asnType.isTimeUTC()) return 1;
      if (asnType.getDifferenceFromUTC() == Integer.MIN_VALUE) return 0;
      return 2;
   }

   private static int selectIntervalSetting(Asn1TimeType asnType) {
      // A start with an end gives 0 whether or not a duration is also present. A start point alone
      // throws, and so does an end point with neither start nor duration.
      if (asnType.getStartPoint() != null) {
         if (asnType.getEndPoint() != null) return 0;
         if (asnType.getDuration() == null) throw new NumberFormatException("PER Time Type encoding : can not define Interval-type setting (start point without end point or duration)");
         return 2;
      }
      if (asnType.getDuration() == null) throw new NumberFormatException("PER Time Type encoding : can not define Interval-type setting (no start point and no duration)");
      if (asnType.getEndPoint() != null) return 3;
      return 1;
   }

   private static int selectSeSetting(Asn1TimeType asnType) {
      // Applies the date/time test from selectBasicSetting to one endpoint: 0 date, 1 time, 2
      // both; an endpoint with neither throws.
      boolean isDate = hasDateParts(asnType);
      boolean isTime = hasTimeParts(asnType);
      if      (isDate && isTime)             return 2;
      else if (isDate)                       return 0;
      else if (isTime)                       return 1;
      throw new NumberFormatException("PER Time Type encoding : can not define SE-point setting");
   }

   private static boolean hasDateParts(Asn1TimeType asnType) {
      // -1 marks month, week and day as absent; the year uses isYearDefined instead.
      return asnType.isYearDefined() || asnType.getMonth() != -1 || asnType.getWeek() != -1 || asnType.getDay() != -1;
   }

   private static boolean hasTimeParts(Asn1TimeType asnType) {
      // The fraction is not counted, so a value with only a fraction has no time parts.
      return asnType.getHour() != -1 || asnType.getMinute() != -1 || asnType.getSecond() != -1;
   }

   // Bit 0x200 marks a setter, the low byte selects the field (1 = recurrence)
   static void setRecurrenceFlag(Asn1TimeType asnType, int tester) {
      // Without bit 0x200 the call does nothing. With it, field 1 sets the recurrence to -2, for
      // which hasOptionalField's field 1 test returns false. Example: 769 (0x301) sets it, while
      // 258 (0x102) leaves it alone.
      if ((tester & 0x200) == 0x200) {
         int testerValue = tester & 0xff;
         switch(testerValue) {
            case 1:
               asnType.setRecurrence(-2);
               break;
            default:
               throw new IllegalArgumentException("PER Time Type : invalid optional field tester ID");
         }
      }
   }

   // Bit 0x100 marks a tester, the low byte selects the field (1 = recurrence, 2 = fraction)
   static boolean hasOptionalField(Asn1TimeType asnType, int tester) {
      boolean hasField = false;
      // Without bit 0x100 the result is false whatever the field, and the low byte is not checked.
      // Field 1 is present unless the recurrence is -2, and field 2 unless the fraction is -1.0;
      // any other field throws.
      if ((tester & 0x100) == 0x100) {
         int testerValue = tester & 0xff;
         switch(testerValue) {
            case 1:
               if (asnType.getRecurrence() != -2) hasField = true;
               break;
            case 2:
               if (asnType.getFraction() != -1.0) hasField = true;
               break;
            default:
               throw new IllegalArgumentException("PER Time Type : invalid optional field tester ID");
         }
      }
      return hasField;
   }

   static int selectChoiceId(Asn1TimeType asnType, int choiceId) {
      int componentId;
      // Applies the same ID rules as encodeAdapter's property path, but each setting comes from
      // the value's content. Choice 1 gives 1 to 53, 2 gives 1 to 14 and 3 gives 15 to 32,
      // matching the ID lists the IndexedChoice builders pass with those choice numbers.
      switch(choiceId) {
         case 1  : componentId = encodeBasicSetting(asnType, EncodingSettingReader.getInstance());
                   break;
         case 2  : componentId = encodeDateSetting(asnType, EncodingSettingReader.getInstance());
                   break;
         case 3  : componentId = encodeTimeSetting(asnType, EncodingSettingReader.getInstance());
                   break;
         default : throw new IllegalArgumentException("PER Time Type : invalid choice ID");
      }
      return componentId;
   }

}
