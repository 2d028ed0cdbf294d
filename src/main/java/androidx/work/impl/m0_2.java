/*
 * Holds nine untyped Object fields that each constructor fills for a different role, and each
 * method reads them back with casts for one of those roles. inflate builds a holder for catalog
 * card views. The nine-provider constructor backs get, which resolves every provider and builds an
 * o5.j_2. Builders fill the fields one by one before buildApplicationExitInfo, buildDevice or
 * buildRudderObject check them and construct a result. The deserialization constructor,
 * childContext and getStorage form a tree of contexts that share components and tables. A method's
 * casts hold only for the field types its matching constructor or caller stored.
 */
package androidx.work.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.work.impl.model.WorkSpec;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class m0_2 implements com.google.android.datatransport.runtime.dagger.internal.b_2
{
    
    /**
     * What each field holds depends on the role. For example, root may be the inflated root view,
     * the application context, a we.a provider, the deserialization components or the first
     * builder value, and the other eight fields vary the same way, so check which constructor
     * filled an instance before reading a field.
     */
    public Object catalogCardBookmark;
    public Object catalogCardImage;
    public Object catalogCardPremiumBadge;
    public Object catalogCardSubtitleLabel;
    public Object catalogCardTimeTagLabel;
    public Object catalogIcon;
    public Object root;
    public Object catalogCardTitleLabel;
    public Object catalogCardTrackTitleLabel;
    
    public m0_2( final int kind )
    {
        // Only kind 5 runs the assignments, and Java already starts object fields as null, so
        // every path leaves all nine fields null, which the build methods read as unset.
        if ( kind != 5 )
        {
            return;
        }
        catalogCardBookmark = null;
        catalogCardImage = null;
        catalogCardPremiumBadge = null;
        catalogCardSubtitleLabel = null;
        catalogCardTimeTagLabel = null;
    }
    
    /**
     * Stores the work dependencies in the shared fields. root gets the application-level context
     * instead of the passed context, the tags list goes into catalogCardTrackTitleLabel, and
     * catalogCardBookmark stays null.
     */
    public m0_2(
            final Context context,
            final androidx.work.a configuration,
            final j3.a taskExecutor,
            final h3.a foregroundProcessor,
            final WorkDatabase workDatabase,
            final WorkSpec workSpec,
            final ArrayList tags )
    {
        // catalogIcon gets a new v_2 for each instance, built from fixed arguments rather than
        // from any parameter.
        catalogIcon = new com.google.common.reflect.v_2( 14, 0 );
        root = context.getApplicationContext();
        catalogCardPremiumBadge = taskExecutor;
        catalogCardImage = foregroundProcessor;
        catalogCardSubtitleLabel = configuration;
        catalogCardTimeTagLabel = workDatabase;
        catalogCardTitleLabel = workSpec;
        catalogCardTrackTitleLabel = tags;
    }
    
    /**
     * Assigns each argument to the field of the same name, in the order inflate passes its views.
     * get reads the same positional layout when every argument is a we.a provider.
     */
    public m0_2(
            final Object root,
            final Object catalogCardBookmark,
            final Object catalogCardImage,
            final Object catalogCardPremiumBadge,
            final Object catalogCardSubtitleLabel,
            final Object catalogCardTimeTagLabel,
            final Object catalogCardTitleLabel,
            final Object catalogCardTrackTitleLabel,
            final Object catalogIcon )
    {
        this.root = root;
        this.catalogCardBookmark = catalogCardBookmark;
        this.catalogCardImage = catalogCardImage;
        this.catalogCardPremiumBadge = catalogCardPremiumBadge;
        this.catalogCardSubtitleLabel = catalogCardSubtitleLabel;
        this.catalogCardTimeTagLabel = catalogCardTimeTagLabel;
        this.catalogCardTitleLabel = catalogCardTitleLabel;
        this.catalogCardTrackTitleLabel = catalogCardTrackTitleLabel;
        this.catalogIcon = catalogIcon;
    }
    
    /**
     * Builds a deserialization context. The first seven fields take the arguments in order, then
     * catalogCardTrackTitleLabel gets a new i0_2 that receives this context and the parent
     * deserializer, and catalogIcon gets a new z_2 over this context.
     */
    public m0_2(
            final kotlin.reflect.jvm.internal.impl.serialization.deserialization.n_2 components,
            final xf.f_2 nameResolver,
            final kotlin.reflect.jvm.internal.impl.descriptors.k_2 containingDeclaration,
            final k4.b_2 typeTable,
            final xf.k_2 versionRequirementTable,
            final xf.a metadataVersion,
            final kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.i_2 containerSource,
            final kotlin.reflect.jvm.internal.impl.serialization.deserialization.i0_2 parentTypeDeserializer,
            final List typeParameters )
    {
        root = components;
        catalogCardBookmark = nameResolver;
        catalogCardImage = containingDeclaration;
        catalogCardPremiumBadge = typeTable;
        catalogCardSubtitleLabel = versionRequirementTable;
        catalogCardTimeTagLabel = metadataVersion;
        catalogCardTitleLabel = containerSource;
        // The name is read from the stored catalogCardImage field, so that assignment must come
        // first; a descriptor whose name prints as Foo gives Deserializer for "Foo".
        final String debugName = "Deserializer for \""
                + ( (kotlin.reflect.jvm.internal.impl.descriptors.k_2) catalogCardImage ).getName() + "\"";
        final kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.i_2 source =
                (kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.i_2) catalogCardTitleLabel;
        String containerName;
        // A missing container source and a null result from its b() both fall back to the
        // placeholder, so i0_2 always receives a non-null container name.
        if ( source == null || ( containerName = source.b() ) == null )
        {
            containerName = "[container not found]";
        }
        // Keep the field assignments above this line, because i0_2 receives this context while it
        // is still being built; catalogIcon is still null at this point.
        catalogCardTrackTitleLabel = new kotlin.reflect.jvm.internal.impl.serialization.deserialization.i0_2(
                this, parentTypeDeserializer, typeParameters, debugName, containerName );
        catalogIcon = new kotlin.reflect.jvm.internal.impl.serialization.deserialization.z_2( this );
    }
    
    /**
     * Creates a child context that reuses the name resolver, type table, version requirement table
     * and metadata version of context. The version table passed is context's own, so childContext
     * ends up with that same table whatever the version.
     */
    public static m0_2 childContextWithOwnTables(
            final m0_2 context,
            final kotlin.reflect.jvm.internal.impl.descriptors.impl.p_2 descriptor,
            final List typeParameterProtos )
    {
        return context.childContext( descriptor, typeParameterProtos, (xf.f_2) context.catalogCardBookmark,
                                     (k4.b_2) context.catalogCardPremiumBadge,
                                     (xf.k_2) context.catalogCardSubtitleLabel,
                                     (xf.a) context.catalogCardTimeTagLabel );
    }
    
    /**
     * Inflates the catalog card layout with no parent and attachToRoot false, then looks up eight
     * child views in a fixed order. The first id whose k_2.v result is null stops the method with
     * a NullPointerException carrying that id's resource name.
     */
    public static m0_2 inflate( final LayoutInflater layoutInflater )
    {
        final View root = layoutInflater.inflate( R.layout.view_catalog_card, null, false );
        // id is reused for each lookup, so the error message names the view that was just checked.
        int id = R.id.catalogCardBookmark;
        final ImageView catalogCardBookmark = (ImageView) androidx.navigation.k_2.v( id, root );
        if ( catalogCardBookmark == null )
        {
            throw new NullPointerException(
                    "Missing required view with ID: " + root.getResources()
                                                            .getResourceName(
                                                                    id ) );
        }
        id = R.id.catalogCardImage;
        final ImageView catalogCardImage = (ImageView) androidx.navigation.k_2.v( id, root );
        if ( catalogCardImage == null )
        {
            throw new NullPointerException(
                    "Missing required view with ID: " + root.getResources()
                                                            .getResourceName(
                                                                    id ) );
        }
        id = R.id.catalogCardPremiumBadge;
        final TextView catalogCardPremiumBadge = (TextView) androidx.navigation.k_2.v( id, root );
        if ( catalogCardPremiumBadge == null )
        {
            throw new NullPointerException(
                    "Missing required view with ID: " + root.getResources()
                                                            .getResourceName(
                                                                    id ) );
        }
        id = R.id.catalogCardSubtitleLabel;
        final TextView catalogCardSubtitleLabel = (TextView) androidx.navigation.k_2.v( id, root );
        if ( catalogCardSubtitleLabel == null )
        {
            throw new NullPointerException(
                    "Missing required view with ID: " + root.getResources()
                                                            .getResourceName(
                                                                    id ) );
        }
        id = R.id.catalogCardTimeTagLabel;
        final TextView catalogCardTimeTagLabel = (TextView) androidx.navigation.k_2.v( id, root );
        if ( catalogCardTimeTagLabel == null )
        {
            throw new NullPointerException(
                    "Missing required view with ID: " + root.getResources()
                                                            .getResourceName(
                                                                    id ) );
        }
        id = R.id.catalogCardTitleLabel;
        final TextView catalogCardTitleLabel = (TextView) androidx.navigation.k_2.v( id, root );
        if ( catalogCardTitleLabel == null )
        {
            throw new NullPointerException(
                    "Missing required view with ID: " + root.getResources()
                                                            .getResourceName(
                                                                    id ) );
        }
        id = R.id.catalogCardTrackTitleLabel;
        final TextView catalogCardTrackTitleLabel = (TextView) androidx.navigation.k_2.v( id, root );
        if ( catalogCardTrackTitleLabel == null )
        {
            throw new NullPointerException(
                    "Missing required view with ID: " + root.getResources()
                                                            .getResourceName(
                                                                    id ) );
        }
        id = R.id.catalogIcon;
        // catalogIcon is looked up as a ConstraintLayout, unlike the seven ImageView and TextView
        // children before it.
        final ConstraintLayout catalogIcon = (ConstraintLayout) androidx.navigation.k_2.v( id, root );
        if ( catalogIcon == null )
        {
            throw new NullPointerException(
                    "Missing required view with ID: " + root.getResources()
                                                            .getResourceName(
                                                                    id ) );
        }
        // The root view is cast to ConstraintLayout, so the layout's top element must be one.
        // Arguments follow the field order of the positional constructor.
        return new m0_2( (ConstraintLayout) root, catalogCardBookmark,
                         catalogCardImage,
                         catalogCardPremiumBadge, catalogCardSubtitleLabel,
                         catalogCardTimeTagLabel, catalogCardTitleLabel,
                         catalogCardTrackTitleLabel, catalogIcon );
    }
    
    /**
     * Starts from a new t_2, or from one constructed from the t_2 in root when root is set. It
     * then hands each non-null field to its own method on result in the order shown; a null field
     * is skipped and its method is not called.
     */
    public final com.rudderstack.android.sdk.core.t_2 buildRudderObject()
    {
        final com.rudderstack.android.sdk.core.t_2 result;
        if ( root == null )
        {
            result = new com.rudderstack.android.sdk.core.t_2();
        }
        else
        {
            result = new com.rudderstack.android.sdk.core.t_2( (com.rudderstack.android.sdk.core.t_2) root );
        }
        if ( catalogCardTimeTagLabel != null )
        {
            result.m( (String) catalogCardTimeTagLabel );
        }
        if ( catalogCardSubtitleLabel != null )
        {
            result.e( (String) catalogCardSubtitleLabel );
        }
        if ( catalogCardTitleLabel != null )
        {
            result.j( (com.rudderstack.android.sdk.core.x_2) catalogCardTitleLabel );
        }
        // catalogCardTrackTitleLabel and catalogIcon go to e_2.C with no null check, and result
        // never receives them.
        android.support.v4.media.e_2.C( catalogCardTrackTitleLabel );
        if ( catalogCardPremiumBadge != null )
        {
            result.i( (String) catalogCardPremiumBadge );
        }
        if ( catalogCardBookmark != null )
        {
            result.f( (String) catalogCardBookmark );
        }
        if ( catalogCardImage != null )
        {
            result.g( (com.rudderstack.android.sdk.core.c0_2) catalogCardImage );
        }
        android.support.v4.media.e_2.C( catalogIcon );
        return result;
    }
    
    /**
     * Checks seven fields and throws IllegalStateException for any null one before constructing.
     * catalogIcon, passed as a String, and catalogCardTrackTitleLabel, passed as a List, are not
     * checked and can reach the result as null.
     */
    public final wb.b0_2 buildApplicationExitInfo()
    {
        String missing;
        // Example: with root and catalogCardBookmark null, missing becomes " pid" and then " pid
        // processName", and the message reads Missing required properties: pid processName.
        if ( root == null )
        {
            missing = " pid";
        }
        else
        {
            missing = "";
        }
        if ( catalogCardBookmark == null )
        {
            missing = missing.concat( " processName" );
        }
        if ( catalogCardImage == null )
        {
            missing = e0_2.k( missing, " reasonCode" );
        }
        if ( catalogCardPremiumBadge == null )
        {
            missing = e0_2.k( missing, " importance" );
        }
        if ( catalogCardSubtitleLabel == null )
        {
            missing = e0_2.k( missing, " pss" );
        }
        if ( catalogCardTimeTagLabel == null )
        {
            missing = e0_2.k( missing, " rss" );
        }
        if ( catalogCardTitleLabel == null )
        {
            missing = e0_2.k( missing, " timestamp" );
        }
        // An empty string means every checked field was set. The casts below then expect Integer
        // in root, catalogCardImage and catalogCardPremiumBadge, Long in catalogCardSubtitleLabel,
        // catalogCardTimeTagLabel and catalogCardTitleLabel, and a String in catalogCardBookmark.
        if ( !missing.isEmpty() )
        {
            throw new IllegalStateException( "Missing required properties:".concat( missing ) );
        }
        return new wb.b0_2( (Integer) root, (String) catalogCardBookmark, (Integer) catalogCardImage,
                            (Integer) catalogCardPremiumBadge, (Long) catalogCardSubtitleLabel,
                            (Long) catalogCardTimeTagLabel, (Long) catalogCardTitleLabel, (String) catalogIcon,
                            (List) catalogCardTrackTitleLabel );
    }
    
    /**
     * Follows the same pattern as buildApplicationExitInfo, but all nine fields are checked, so a
     * null in any of them throws before the result is constructed.
     */
    public final wb.j0_2 buildDevice()
    {
        String missing;
        // Example: if only root is null, missing stays " arch" and the exception message is
        // Missing required properties: arch.
        if ( root == null )
        {
            missing = " arch";
        }
        else
        {
            missing = "";
        }
        if ( catalogCardBookmark == null )
        {
            missing = missing.concat( " model" );
        }
        if ( catalogCardImage == null )
        {
            missing = e0_2.k( missing, " cores" );
        }
        if ( catalogCardPremiumBadge == null )
        {
            missing = e0_2.k( missing, " ram" );
        }
        if ( catalogCardSubtitleLabel == null )
        {
            missing = e0_2.k( missing, " diskSpace" );
        }
        if ( catalogCardTimeTagLabel == null )
        {
            missing = e0_2.k( missing, " simulator" );
        }
        if ( catalogCardTitleLabel == null )
        {
            missing = e0_2.k( missing, " state" );
        }
        if ( catalogCardTrackTitleLabel == null )
        {
            missing = e0_2.k( missing, " manufacturer" );
        }
        if ( catalogIcon == null )
        {
            missing = e0_2.k( missing, " modelClass" );
        }
        // The casts expect Integer in root, catalogCardImage and catalogCardTitleLabel, Long in
        // catalogCardPremiumBadge and catalogCardSubtitleLabel, Boolean in
        // catalogCardTimeTagLabel, and String in the other three.
        if ( !missing.isEmpty() )
        {
            throw new IllegalStateException( "Missing required properties:".concat( missing ) );
        }
        return new wb.j0_2( (Integer) root, (String) catalogCardBookmark, (Integer) catalogCardImage,
                            (Long) catalogCardPremiumBadge, (Long) catalogCardSubtitleLabel,
                            (Boolean) catalogCardTimeTagLabel, (Integer) catalogCardTitleLabel,
                            (String) catalogCardTrackTitleLabel, (String) catalogIcon );
    }
    
    /**
     * Builds a context for a nested declaration. It shares this context's components and container
     * source and uses this context's i0_2 as the parent type deserializer, while taking the given
     * name resolver, type table and metadata version.
     */
    public final m0_2 childContext(
            final kotlin.reflect.jvm.internal.impl.descriptors.k_2 descriptor,
            final List typeParameterProtos,
            final xf.f_2 nameResolver,
            final k4.b_2 typeTable,
            final xf.k_2 versionRequirementTable,
            final xf.a metadataVersion )
    {
        final kotlin.reflect.jvm.internal.impl.serialization.deserialization.n_2 components =
                (kotlin.reflect.jvm.internal.impl.serialization.deserialization.n_2) root;
        // With b 1 and c 3 the test is false and the child inherits catalogCardSubtitleLabel. With
        // b 1 and c 4, or b 2 and any c, the given table is used.
        final int major = metadataVersion.b;
        // The passed table is taken only for metadata version 1.4 and later.
        final boolean useGivenTable = ( major == 1 && metadataVersion.c >= 4 ) || major > 1;
        return new m0_2( components, nameResolver, descriptor, typeTable,
                         useGivenTable ? versionRequirementTable : (xf.k_2) catalogCardSubtitleLabel,
                         metadataVersion,
                         (kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.i_2) catalogCardTitleLabel,
                         (kotlin.reflect.jvm.internal.impl.serialization.deserialization.i0_2) catalogCardTrackTitleLabel,
                         typeParameterProtos );
    }
    
    /**
     * Reads field a of the components held in root, so it only works on a context built by the
     * deserialization constructor or by childContext.
     */
    public final kotlin.reflect.jvm.internal.impl.storage.s_2 getStorage()
    {
        return ( (kotlin.reflect.jvm.internal.impl.serialization.deserialization.n_2) root ).a;
    }
    
    /**
     * On every call, calls get on each of the nine stored we.a providers in field order and
     * constructs a new o5.j_2 from whatever they return at that moment.
     */
    @Override
    public final Object get()
    {
        final Context context = (Context) ( (we.a) root ).get();
        final l5.f_2 backendRegistry = (l5.f_2) ( (we.a) catalogCardBookmark ).get();
        final p5.d_2 eventStore = (p5.d_2) ( (we.a) catalogCardImage ).get();
        final o5.m_2 workScheduler = (o5.m_2) ( (we.a) catalogCardPremiumBadge ).get();
        final Executor executor = (Executor) ( (we.a) catalogCardSubtitleLabel ).get();
        final q5.b_2 guard = (q5.b_2) ( (we.a) catalogCardTimeTagLabel ).get();
        final r5.a wallClock = (r5.a) ( (we.a) catalogCardTitleLabel ).get();
        final r5.a uptimeClock = (r5.a) ( (we.a) catalogCardTrackTitleLabel ).get();
        final p5.c_2 metricsStore = (p5.c_2) ( (we.a) catalogIcon ).get();
        return new o5.j_2( context, backendRegistry, eventStore, workScheduler, executor, guard, wallClock,
                           uptimeClock, metricsStore );
    }
}
