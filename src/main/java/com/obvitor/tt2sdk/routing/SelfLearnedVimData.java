/*
 * Maps a self-learned maneuver row for requery, with a generated key and four non-null long
 * columns: intersection, ingress approach number, ingress lane and egress lane. It has no link to
 * a route row. The attributes are blank finals built in one static block, each paired with a
 * Property over its private field and a Property over that field's PropertyState. TYPE is
 * assembled last from those attributes. The public getters and setters go through the per-instance
 * EntityProxy built from TYPE, and RoutingModels registers TYPE alongside the route and maneuver
 * types.
 */
package com.obvitor.tt2sdk.routing;

import io.requery.Persistable;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.NumericAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.LongProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

/**
 * Requery entity that stores recorded vims independent of routes.
 */
public class SelfLearnedVimData implements SelfLearnedVimDataEntity, Persistable {

	/**
	 * Blank finals, each assigned exactly once in the static block; the compiler rejects the class
	 * if one is missed or assigned twice.
	 */
	public static final NumericAttribute<SelfLearnedVimData, Long> ID;
	public static final NumericAttribute<SelfLearnedVimData, Long> INTERSECTION_ID;
	public static final NumericAttribute<SelfLearnedVimData, Long> INGRESS_APPROACH_NUMBER;
	public static final NumericAttribute<SelfLearnedVimData, Long> INGRESS_LANE_ID;
	public static final NumericAttribute<SelfLearnedVimData, Long> EGRESS_LANE_ID;
	public static final Type<SelfLearnedVimData> TYPE;

	/**
	 * Requery-side state of each column, one per attribute, touched only through the state
	 * properties built in the static block.
	 */
	private PropertyState idState;
	private PropertyState intersectionIdState;
	private PropertyState ingressApproachNumberState;
	private PropertyState ingressLaneIdState;
	private PropertyState egressLaneIdState;
	/**
	 * Primitive longs, so every column reads 0 before it is loaded or set, which matches the
	 * non-null declarations.
	 */
	private long id;
	private long intersectionId;
	private long ingressApproachNumber;
	private long ingressLaneId;
	private long egressLaneId;
	/**
	 * The initializer reads TYPE; instances, including those made by the factory, exist only after
	 * the static block has run, so TYPE is already set.
	 */
	private final transient EntityProxy<SelfLearnedVimData> proxy = new EntityProxy<>(this, TYPE);

	static {
		// Generated, read-only key; there is no setter, so its value comes from requery.
		ID = new AttributeBuilder("id", long.class).setProperty(new LongProperty<SelfLearnedVimData>() {
			@Override
			public Long get(SelfLearnedVimData entity) {
				return entity.id;
			}

			@Override
			public long getLong(SelfLearnedVimData entity) {
				return entity.id;
			}

			@Override
			public void set(SelfLearnedVimData entity, Long value) {
				entity.id = value;
			}

			@Override
			public void setLong(SelfLearnedVimData entity, long value) {
				entity.id = value;
			}
		}).setPropertyName("getId").setPropertyState(new Property<SelfLearnedVimData, PropertyState>() {
			@Override
			public PropertyState get(SelfLearnedVimData entity) {
				return entity.idState;
			}

			@Override
			public void set(SelfLearnedVimData entity, PropertyState state) {
				entity.idState = state;
			}
		}).setKey(true).setGenerated(true).setReadOnly(true).setLazy(false).setNullable(false).setUnique(false)
			.buildNumeric();
		// The intersection, approach, ingress and egress attributes are declared identically: not
		// generated, writable, eager, non-null, not unique and without an index.
		INTERSECTION_ID = new AttributeBuilder("intersectionId", long.class)
			.setProperty(new LongProperty<SelfLearnedVimData>() {
				// Boxed and primitive accessor pairs both use the same field, so callers can read
				// or write the value with or without boxing.
				@Override
				public Long get(SelfLearnedVimData entity) {
					return entity.intersectionId;
				}

				@Override
				public long getLong(SelfLearnedVimData entity) {
					return entity.intersectionId;
				}

				@Override
				public void set(SelfLearnedVimData entity, Long value) {
					entity.intersectionId = value;
				}

				@Override
				public void setLong(SelfLearnedVimData entity, long value) {
					entity.intersectionId = value;
				}
			}).setPropertyName("getIntersectionId")
			.setPropertyState(new Property<SelfLearnedVimData, PropertyState>() {
				@Override
				public PropertyState get(SelfLearnedVimData entity) {
					return entity.intersectionIdState;
				}

				@Override
				public void set(SelfLearnedVimData entity, PropertyState state) {
					entity.intersectionIdState = state;
				}
			}).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false)
			.buildNumeric();
		INGRESS_APPROACH_NUMBER = new AttributeBuilder("ingressApproachNumber", long.class)
			.setProperty(new LongProperty<SelfLearnedVimData>() {
				@Override
				public Long get(SelfLearnedVimData entity) {
					return entity.ingressApproachNumber;
				}

				@Override
				public long getLong(SelfLearnedVimData entity) {
					return entity.ingressApproachNumber;
				}

				@Override
				public void set(SelfLearnedVimData entity, Long value) {
					entity.ingressApproachNumber = value;
				}

				@Override
				public void setLong(SelfLearnedVimData entity, long value) {
					entity.ingressApproachNumber = value;
				}
			}).setPropertyName("getIngressApproachNumber")
			.setPropertyState(new Property<SelfLearnedVimData, PropertyState>() {
				@Override
				public PropertyState get(SelfLearnedVimData entity) {
					return entity.ingressApproachNumberState;
				}

				@Override
				public void set(SelfLearnedVimData entity, PropertyState state) {
					entity.ingressApproachNumberState = state;
				}
			}).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false)
			.buildNumeric();
		INGRESS_LANE_ID = new AttributeBuilder("ingressLaneId", long.class)
			.setProperty(new LongProperty<SelfLearnedVimData>() {
				@Override
				public Long get(SelfLearnedVimData entity) {
					return entity.ingressLaneId;
				}

				@Override
				public long getLong(SelfLearnedVimData entity) {
					return entity.ingressLaneId;
				}

				@Override
				public void set(SelfLearnedVimData entity, Long value) {
					entity.ingressLaneId = value;
				}

				@Override
				public void setLong(SelfLearnedVimData entity, long value) {
					entity.ingressLaneId = value;
				}
			}).setPropertyName("getIngressLaneId")
			.setPropertyState(new Property<SelfLearnedVimData, PropertyState>() {
				@Override
				public PropertyState get(SelfLearnedVimData entity) {
					return entity.ingressLaneIdState;
				}

				@Override
				public void set(SelfLearnedVimData entity, PropertyState state) {
					entity.ingressLaneIdState = state;
				}
			}).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false)
			.buildNumeric();
		EGRESS_LANE_ID = new AttributeBuilder("egressLaneId", long.class)
			.setProperty(new LongProperty<SelfLearnedVimData>() {
				@Override
				public Long get(SelfLearnedVimData entity) {
					return entity.egressLaneId;
				}

				@Override
				public long getLong(SelfLearnedVimData entity) {
					return entity.egressLaneId;
				}

				@Override
				public void set(SelfLearnedVimData entity, Long value) {
					entity.egressLaneId = value;
				}

				@Override
				public void setLong(SelfLearnedVimData entity, long value) {
					entity.egressLaneId = value;
				}
			}).setPropertyName("getEgressLaneId")
			.setPropertyState(new Property<SelfLearnedVimData, PropertyState>() {
				@Override
				public PropertyState get(SelfLearnedVimData entity) {
					return entity.egressLaneIdState;
				}

				@Override
				public void set(SelfLearnedVimData entity, PropertyState state) {
					entity.egressLaneIdState = state;
				}
			}).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false)
			.buildNumeric();
		// Built after all five attributes exist, because addAttribute needs the assigned
		// instances; cacheable and mutable, like RouteData's TYPE.
		TYPE = new TypeBuilder(SelfLearnedVimData.class, "SelfLearnedVimData")
			.setBaseType(SelfLearnedVimDataEntity.class).setCacheable(true).setImmutable(false)
			.setReadOnly(false).setStateless(false).setView(false).setFactory(new Supplier<SelfLearnedVimData>() {
				@Override
				public SelfLearnedVimData get() {
					return new SelfLearnedVimData();
				}
			}).setProxyProvider(new Function<SelfLearnedVimData, EntityProxy<SelfLearnedVimData>>() {
				@Override
				public EntityProxy<SelfLearnedVimData> apply(SelfLearnedVimData entity) {
					return entity.proxy;
				}
			}).addAttribute(INTERSECTION_ID).addAttribute(INGRESS_LANE_ID).addAttribute(INGRESS_APPROACH_NUMBER)
			.addAttribute(ID).addAttribute(EGRESS_LANE_ID).build();
	}

	/**
	 * Delegates to the proxies, so equality and hash follow the proxy rather than object identity.
	 */
	@Override
	public boolean equals(Object other) {
		return other instanceof SelfLearnedVimData && ((SelfLearnedVimData) other).proxy.equals(proxy);
	}

	@Override
	public int hashCode() {
		return proxy.hashCode();
	}

	@Override
	public String toString() {
		return proxy.toString();
	}

	@Override
	public long getId() {
		// The proxy returns a boxed Long that is unboxed here; the other getters work the same
		// way.
		return proxy.get(ID);
	}

	/**
	 * Setters pass the write through the proxy and the attribute's property instead of assigning
	 * the field.
	 */
	public void setIngressApproachNumber(long ingressApproachNumber) {
		proxy.set(INGRESS_APPROACH_NUMBER, ingressApproachNumber);
	}

	@Override
	public long getIngressLaneId() {
		return proxy.get(INGRESS_LANE_ID);
	}

	@Override
	public long getIntersectionId() {
		return proxy.get(INTERSECTION_ID);
	}

	@Override
	public long getIngressApproachNumber() {
		return proxy.get(INGRESS_APPROACH_NUMBER);
	}

	public void setEgressLaneId(long egressLaneId) {
		proxy.set(EGRESS_LANE_ID, egressLaneId);
	}

	@Override
	public long getEgressLaneId() {
		return proxy.get(EGRESS_LANE_ID);
	}

	public void setIngressLaneId(long ingressLaneId) {
		proxy.set(INGRESS_LANE_ID, ingressLaneId);
	}

	public void setIntersectionId(long intersectionId) {
		proxy.set(INTERSECTION_ID, intersectionId);
	}
}
