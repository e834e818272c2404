/*
 * Maps a route row for the requery ORM: a generated numeric key, a unique indexed route UUID, an
 * indexed non-null selected flag, a nullable name, and a one-to-many set of maneuver rows. Each
 * static attribute pairs a Property that reads and writes one private field directly with a second
 * Property for that field's PropertyState. TYPE ties the attributes to a factory and to the
 * per-instance EntityProxy. The public getters and setters go through that proxy instead of
 * touching the fields. RoutingModels registers TYPE in the entity model.
 */
package com.obvitor.tt2sdk.routing;

import io.requery.CascadeAction;
import io.requery.Persistable;
import io.requery.meta.Attribute;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.Cardinality;
import io.requery.meta.NumericAttribute;
import io.requery.meta.QueryAttribute;
import io.requery.meta.SetAttributeBuilder;
import io.requery.meta.StringAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.BooleanProperty;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.LongProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

import java.util.Set;
import java.util.UUID;

/**
 * Requery route entity used for storing routes in SQL database.
 * @see RoutingModels
 */
public class RouteData implements RouteDataEntity, Persistable {

	/**
	 * Database key: generated, read-only and non-null, so the class has no setter for it; the
	 * boxed and primitive accessors both use the same long field.
	 */
	public static final NumericAttribute<RouteData, Long> ID = new AttributeBuilder("id", long.class)
		.setProperty(new LongProperty<RouteData>() {
			@Override
			public Long get(RouteData entity) {
				return entity.id;
			}

			@Override
			public long getLong(RouteData entity) {
				return entity.id;
			}

			@Override
			public void set(RouteData entity, Long value) {
				entity.id = value;
			}

			@Override
			public void setLong(RouteData entity, long value) {
				entity.id = value;
			}
		}).setPropertyName("getId").setPropertyState(new Property<RouteData, PropertyState>() {
			// Each attribute keeps its PropertyState in its own field beside the value; all
			// attributes below follow this pattern.
			@Override
			public PropertyState get(RouteData entity) {
				return entity.idState;
			}

			@Override
			public void set(RouteData entity, PropertyState state) {
				entity.idState = state;
			}
		}).setKey(true).setGenerated(true).setReadOnly(true).setLazy(false).setNullable(false).setUnique(false)
		.buildNumeric();

	/**
	 * One-to-many, mapped by VimData.ROUTE on the maneuver side. Read-only here because the
	 * link is stored with each maneuver. Cascading SAVE and DELETE means saving or deleting a
	 * route also saves or deletes its maneuvers.
	 */
	public static final Attribute<RouteData, Set<RouteManeuverEntity>> VIMS = new SetAttributeBuilder("vims",
		Set.class, RouteManeuverEntity.class)
		.setProperty(new Property<RouteData, Set<RouteManeuverEntity>>() {
			@Override
			public Set<RouteManeuverEntity> get(RouteData entity) {
				return entity.vims;
			}

			@Override
			public void set(RouteData entity, Set<RouteManeuverEntity> value) {
				entity.vims = value;
			}
		}).setPropertyName("getVims").setPropertyState(new Property<RouteData, PropertyState>() {
			@Override
			public PropertyState get(RouteData entity) {
				return entity.vimsState;
			}

			@Override
			public void set(RouteData entity, PropertyState state) {
				entity.vimsState = state;
			}
		}).setGenerated(false).setReadOnly(true).setLazy(false).setNullable(true).setUnique(false)
		.setCascadeAction(new CascadeAction[]{CascadeAction.SAVE, CascadeAction.DELETE})
		.setCardinality(Cardinality.ONE_TO_MANY).setMappedAttribute(new Supplier<Attribute>() {
			@Override
			public Attribute get() {
				// The Supplier defers reading VimData.ROUTE until the mapped attribute is
				// requested, instead of during this class's static initialization.
				return VimData.ROUTE;
			}
		}).build();

	/**
	 * Nullable but unique and indexed as route_primary, so two rows cannot share a route UUID.
	 */
	public static final QueryAttribute<RouteData, UUID> ROUTE_ID = new AttributeBuilder("routeId", UUID.class)
		.setProperty(new Property<RouteData, UUID>() {
			@Override
			public UUID get(RouteData entity) {
				return entity.routeId;
			}

			@Override
			public void set(RouteData entity, UUID value) {
				entity.routeId = value;
			}
		}).setPropertyName("getRouteId").setPropertyState(new Property<RouteData, PropertyState>() {
			@Override
			public PropertyState get(RouteData entity) {
				return entity.routeIdState;
			}

			@Override
			public void set(RouteData entity, PropertyState state) {
				entity.routeIdState = state;
			}
		}).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(true).setIndexed(true)
		.setIndexNames(new String[]{"route_primary"}).build();

	/**
	 * Declared with primitive boolean type and as non-null, so an unset value reads as false;
	 * indexed as selected.
	 */
	public static final QueryAttribute<RouteData, Boolean> SELECTED = new AttributeBuilder("selected", boolean.class)
		.setProperty(new BooleanProperty<RouteData>() {
			@Override
			public Boolean get(RouteData entity) {
				return entity.selected;
			}

			@Override
			public boolean getBoolean(RouteData entity) {
				return entity.selected;
			}

			@Override
			public void set(RouteData entity, Boolean value) {
				entity.selected = value;
			}

			@Override
			public void setBoolean(RouteData entity, boolean value) {
				entity.selected = value;
			}
		}).setPropertyName("isSelected").setPropertyState(new Property<RouteData, PropertyState>() {
			@Override
			public PropertyState get(RouteData entity) {
				return entity.selectedState;
			}

			@Override
			public void set(RouteData entity, PropertyState state) {
				entity.selectedState = state;
			}
		}).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).setIndexed(true)
		.setIndexNames(new String[]{"selected"}).build();

	/**
	 * Built with buildString, which gives a StringAttribute; nullable and without an index.
	 */
	public static final StringAttribute<RouteData, String> NAME = new AttributeBuilder("name", String.class)
		.setProperty(new Property<RouteData, String>() {
			@Override
			public String get(RouteData entity) {
				return entity.name;
			}

			@Override
			public void set(RouteData entity, String value) {
				entity.name = value;
			}
		}).setPropertyName("getName").setPropertyState(new Property<RouteData, PropertyState>() {
			@Override
			public PropertyState get(RouteData entity) {
				return entity.nameState;
			}

			@Override
			public void set(RouteData entity, PropertyState state) {
				entity.nameState = state;
			}
		}).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

	/**
	 * Declared after the five attributes, so each is already assigned when addAttribute runs. The
	 * factory lets requery create empty instances, and the proxy provider returns each instance's
	 * own proxy.
	 */
	public static final Type<RouteData> TYPE = new TypeBuilder(RouteData.class, "RouteData")
		.setBaseType(RouteDataEntity.class).setCacheable(true)
		.setImmutable(false).setReadOnly(false).setStateless(false).setView(false)
		.setFactory(new Supplier<RouteData>() {
			@Override
			public RouteData get() {
				return new RouteData();
			}
		}).setProxyProvider(new Function<RouteData, EntityProxy<RouteData>>() {
			@Override
			public EntityProxy<RouteData> apply(RouteData entity) {
				return entity.proxy;
			}
		}).addAttribute(SELECTED).addAttribute(VIMS).addAttribute(ROUTE_ID).addAttribute(ID).addAttribute(NAME)
		.build();

	/**
	 * One PropertyState per attribute, read and written only through that attribute's state
	 * property.
	 */
	private PropertyState idState;
	private PropertyState vimsState;
	private PropertyState routeIdState;
	private PropertyState selectedState;
	private PropertyState nameState;
	private long id;
	private Set<RouteManeuverEntity> vims;
	private UUID routeId;
	private boolean selected;
	private String name;
	/**
	 * Created per instance from TYPE, which is already set because static initialization finishes
	 * before any constructor runs; transient keeps it out of Java serialization.
	 */
	private final transient EntityProxy<RouteData> proxy = new EntityProxy<>(this, TYPE);

	/**
	 * Equality and hashing are delegated to the proxies, so two instances compare by what their
	 * proxies compare, not by object identity.
	 */
	@Override
	public boolean equals(Object other) {
		return other instanceof RouteData && ((RouteData) other).proxy.equals(proxy);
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
	public boolean isSelected() {
		// The proxy returns a boxed value that is unboxed here; getId does the same with its Long.
		return proxy.get(SELECTED);
	}

	@Override
	public String getName() {
		return proxy.get(NAME);
	}

	@Override
	public UUID getRouteId() {
		return proxy.get(ROUTE_ID);
	}

	@Override
	public Set<RouteManeuverEntity> getVims() {
		return proxy.get(VIMS);
	}

	@Override
	public long getId() {
		return proxy.get(ID);
	}

	/**
	 * Setters write through the proxy and the attribute's property, never to the field directly;
	 * id and vims have no setter here.
	 */
	public void setRouteId(UUID routeId) {
		proxy.set(ROUTE_ID, routeId);
	}

	public void setSelected(boolean selected) {
		proxy.set(SELECTED, selected);
	}

	public void setName(String name) {
		proxy.set(NAME, name);
	}
}
