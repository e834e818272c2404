/*
 * Models a list of one to eight entries, where each entry is a choice among eight alternatives
 * held in the nested _element_ type. Entries get into the list in two ways: __instantiateType
 * creates one and appends it, and setAsn1TypeList replaces the whole contents. newElement and
 * newAsn1Type only build a detached entry. Inside an entry, each alternative is created on first
 * request and cached by its index, and the typed getters mark their index as the chosen one.
 * Whether a post-decoder or pre-encoder is supplied is decided by ETSI_APIFactory flags, read
 * afresh on each call.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1ChoiceType;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1Type;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;

public class ISO14823Attributes extends Asn1SequenceOfType
{
    /**
     * One list entry: a choice whose alternatives sit at fixed indices 0 to 7 (dtm, edt, dfl, ved,
     * spe, roi, dbv, ddd); this mapping must stay in step with __initializeComponents(8) and
     * __getNbRootComponents, which both use the count 8.
     */
    public static class _element_ extends Asn1ChoiceType
    {

        @Override
        protected void __initialize()
        {
            __initializeComponents(8);
        }

        @Override
        protected Asn1Type __instantiateTypeByIndex(final int i)
        {
            // Returns the cached alternative when there is one; otherwise it creates the
            // alternative and stores it under the same index, so later calls get that same object.
            // An index outside 0 to 7 matches no case and yields null.
            Asn1Type componentType = null;
            switch (i)
            {
                case 0:
                    componentType = getAsn1Type(0);
                    if (componentType == null)
                    {
                        componentType = new _dtm();
                        __setComponentTypeInstance(0, componentType);
                    }
                    break;
                case 1:
                    componentType = getAsn1Type(1);
                    if (componentType == null)
                    {
                        componentType = new _edt();
                        __setComponentTypeInstance(1, componentType);
                    }
                    break;
                case 2:
                    componentType = getAsn1Type(2);
                    if (componentType == null)
                    {
                        componentType = new _dfl();
                        __setComponentTypeInstance(2, componentType);
                    }
                    break;
                case 3:
                    componentType = getAsn1Type(3);
                    if (componentType == null)
                    {
                        componentType = new _ved();
                        __setComponentTypeInstance(3, componentType);
                    }
                    break;
                case 4:
                    componentType = getAsn1Type(4);
                    if (componentType == null)
                    {
                        componentType = new _spe();
                        __setComponentTypeInstance(4, componentType);
                    }
                    break;
                case 5:
                    componentType = getAsn1Type(5);
                    if (componentType == null)
                    {
                        componentType = new _roi();
                        __setComponentTypeInstance(5, componentType);
                    }
                    break;
                case 6:
                    componentType = getAsn1Type(6);
                    if (componentType == null)
                    {
                        componentType = new _dbv();
                        __setComponentTypeInstance(6, componentType);
                    }
                    break;
                case 7:
                    componentType = getAsn1Type(7);
                    if (componentType == null)
                    {
                        componentType = new _ddd();
                        __setComponentTypeInstance(7, componentType);
                    }
                    break;
            }
            return componentType;
        }

        /**
         * Only reads whether index 0 is marked defined; unlike getDtm it creates nothing and
         * changes no state, so use it to test which alternative is chosen.
         */
        public boolean isDtmDefined()
        {
            return __isComponentDefined(0);
        }

        public _dtm getDtm()
        {
            // Stamp this choice component as the currently selected component
            __setComponentIsDefined(0);
            // Goes through the lazy cache, so repeated calls return the same dtm object, and the
            // caller fills in that object in place.
            return (_dtm) __instantiateTypeByIndex(0);
        }

        public boolean isSpeDefined()
        {
            // Index 4 here must match the index that getSpe marks and instantiates.
            return __isComponentDefined(4);
        }

        @Override
        protected int __getNbRootComponents()
        {
            // Must equal the count given to __initializeComponents in __initialize; all eight
            // alternatives are root alternatives.
            return 8;
        }

        public _spe getSpe()
        {
            // Stamp this choice component as the currently selected component
            __setComponentIsDefined(4);
            return (_spe) __instantiateTypeByIndex(4);
        }

        @Override
        public String getTypeName()
        {
            return null;
        }

        @Override
        public String getReferenceTypeName()
        {
            return super.getTypeName();
        }
        /**
         * Each nested wrapper below keeps its parent type unchanged and only reports the
         * alternative's field name from getTypeName, while getReferenceTypeName returns whatever
         * the parent type's getTypeName reports.
         */
        public static class _dtm extends DTM
        {

            @Override
            public String getTypeName()
            {
                return "dtm";
            }

            @Override
            public String getReferenceTypeName()
            {
                return super.getTypeName();
            }
        }
        public static class _edt extends EDT
        {

            @Override
            public String getTypeName()
            {
                return "edt";
            }

            @Override
            public String getReferenceTypeName()
            {
                return super.getTypeName();
            }
        }
        public static class _dfl extends DFL
        {

            @Override
            public String getTypeName()
            {
                return "dfl";
            }

            @Override
            public String getReferenceTypeName()
            {
                return super.getTypeName();
            }
        }
        public static class _ved extends VED
        {

            @Override
            public String getTypeName()
            {
                return "ved";
            }

            @Override
            public String getReferenceTypeName()
            {
                return super.getTypeName();
            }
        }
        public static class _spe extends SPE
        {

            @Override
            public String getTypeName()
            {
                return "spe";
            }

            @Override
            public String getReferenceTypeName()
            {
                return super.getTypeName();
            }
        }
        public static class _roi extends ROI
        {

            @Override
            public String getTypeName()
            {
                return "roi";
            }

            @Override
            public String getReferenceTypeName()
            {
                return super.getTypeName();
            }
        }
        public static class _dbv extends DBV
        {

            @Override
            public String getTypeName()
            {
                return "dbv";
            }

            @Override
            public String getReferenceTypeName()
            {
                return super.getTypeName();
            }
        }
        public static class _ddd extends DDD
        {

            @Override
            public String getTypeName()
            {
                return "ddd";
            }

            @Override
            public String getReferenceTypeName()
            {
                return super.getTypeName();
            }
        }
    }

    @Override
    public Asn1Type newAsn1Type()
    {
        // Builds a new entry without adding it to the list, unlike __instantiateType.
        return newElement();
    }


    @Override
    public void setAsn1TypeList(final List asn1TypeList)
    {
        // Clearing comes first, so a null argument leaves the list empty rather than unchanged.
        this.clear();
        if (asn1TypeList == null)
        {
            return;
        }
        for (int i = 0; i < asn1TypeList.size(); i++)
        {
            final Object element = asn1TypeList.get(i);
            // Items that are not _element_ instances are skipped without error: a list of three
            // items with one foreign object leaves two entries.
            if (element instanceof _element_)
            {
                __addNewElementInstance((Asn1Type) element);
            }
        }
    }

    @Override
    protected IDecoder __getPostDecoder() {
        // The flag is read on every call rather than cached, so changing the ETSI_APIFactory
        // setting takes effect on the next decode; when it is off, no decoder is returned.
        if (ETSI_APIFactory.isPostDecoding())
        {
            return ETSI_APIFactory.newDecoder();
        }
        else
        {
            return null;
        }
    }

    @Override
    protected IEncoder __getPreEncoder() {
        // Same pattern as __getPostDecoder: a new encoder is supplied only while ETSI_APIFactory
        // reports pre-encoding as on.
        if (ETSI_APIFactory.isPreEncoding())
        {
            return ETSI_APIFactory.newEncoder();
        }
        else
        {
            return null;
        }
    }
    @Override
    protected boolean __isPostDecoding()
    {
        return ETSI_APIFactory.isPostDecoding();
    }

    @Override
    protected Asn1Type __instantiateType()
    {
        final _element_ element = new _element_();
        // Unlike newElement, the entry is appended before it is returned, so each call grows the
        // list by one.
        __addNewElementInstance(element);

        return element;
    }

    public _element_ getElement(final int elementIndex) throws Asn1Exception
    {
        // The cast holds because setAsn1TypeList and __instantiateType only ever add _element_
        // instances.
        return (_element_) __getElementAt(elementIndex);
    }

    public _element_ getElementOrNull(final int elementIndex)
    {
        // Any Asn1Exception from getElement becomes a null return, so callers must check for null
        // and cannot tell which failure occurred.
        try
        {
            return getElement(elementIndex);
        }
        catch (Asn1Exception e)
        {
            return null;
        }
    }

    public _element_ newElement()
    {
        return new _element_();
    }

    @Override
    public boolean equals(Object other)
    {
        // Objects that are not an ISO14823Attributes, including null, are rejected before the
        // inherited comparison runs.
        if (!(other instanceof ISO14823Attributes))
        {
            return false;
        }
        return super.equals(other);
    }

    @Override
    protected boolean __isPerConstraintExtensible()
    {
        // Together with getLowerSize 1 and getUpperSize 8, this marks the size range as extensible
        // rather than fixed.
        return true;
    }

    @Override
    public long getLowerSize()
    {
        // Lower end of the 1..8 size range, so an empty list is below the root bound.
        return 1;
    }

    @Override
    public String getTypeName()
    {
        return "ISO14823Attributes";
    }

    @Override
    public long getUpperSize()
    {
        return 8;
    }

    @Override
    public String getReferenceTypeName()
    {
        return super.getTypeName();
    }
}
