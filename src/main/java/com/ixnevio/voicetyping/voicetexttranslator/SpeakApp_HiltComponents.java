/*
 * Declares the app's Dagger component tree: one root component, SingletonC, and seven
 * subcomponents, each an abstract class whose implementation Dagger creates. The parent and child
 * links come from the small builder modules at the end. A parent installs a child's builder
 * module, which registers that child as its subcomponent and binds the child's Builder to the
 * matching Hilt builder interface. The chain runs from SingletonC to ActivityRetainedC to
 * ActivityC to FragmentC to ViewWithFragmentC, with ServiceC under SingletonC, ViewModelC under
 * ActivityRetainedC and ViewC under ActivityC. A child sees its ancestors' bindings, but a parent
 * never sees its children's.
 */
package com.ixnevio.voicetyping.voicetexttranslator;

import com.ixnevio.voicetyping.voicetexttranslator.di.ActivityModule;
import com.ixnevio.voicetyping.voicetexttranslator.di.GlobalModule;
import com.ixnevio.voicetyping.voicetexttranslator.mvvm.DictionaryViewModel_HiltModules;
import com.ixnevio.voicetyping.voicetexttranslator.mvvm.LanguagesViewModel_HiltModules;
import com.ixnevio.voicetyping.voicetexttranslator.mvvm.SavedTranslationsViewModel_HiltModules;
import com.ixnevio.voicetyping.voicetexttranslator.mvvm.VoiceViewModel_HiltModules;
import com.ixnevio.voicetyping.voicetexttranslator.receivers.NotificationReceiver_GeneratedInjector;
import com.ixnevio.voicetyping.voicetexttranslator.subscription.ViewModelPremium_HiltModules;
import com.ixnevio.voicetyping.voicetexttranslator.ui.BaseActivity_GeneratedInjector;
import com.ixnevio.voicetyping.voicetexttranslator.ui.BaseFragment_GeneratedInjector;
import com.ixnevio.voicetyping.voicetexttranslator.ui.FavouriteActivity_GeneratedInjector;
import com.ixnevio.voicetyping.voicetexttranslator.ui.HomeActivity_GeneratedInjector;
import com.ixnevio.voicetyping.voicetexttranslator.ui.LanguagesActivity_GeneratedInjector;
import com.ixnevio.voicetyping.voicetexttranslator.ui.NotificationActivity_GeneratedInjector;
import com.ixnevio.voicetyping.voicetexttranslator.ui.OcrResultActivity_GeneratedInjector;
import com.ixnevio.voicetyping.voicetexttranslator.ui.OnboardingActivity_GeneratedInjector;
import com.ixnevio.voicetyping.voicetexttranslator.ui.PremiumActivity_GeneratedInjector;
import com.ixnevio.voicetyping.voicetexttranslator.ui.SavedTranslationsActivity_GeneratedInjector;
import com.ixnevio.voicetyping.voicetexttranslator.ui.StartActivity_GeneratedInjector;
import com.ixnevio.voicetyping.voicetexttranslator.ui.bottomfragments.audio.AudioTranslation_GeneratedInjector;
import com.ixnevio.voicetyping.voicetexttranslator.ui.bottomfragments.dictionary.DictionaryFragment_GeneratedInjector;
import com.ixnevio.voicetyping.voicetexttranslator.ui.bottomfragments.dictionary.DictionaryResultFragment_GeneratedInjector;
import com.ixnevio.voicetyping.voicetexttranslator.ui.bottomfragments.ocr.OcrFragment_GeneratedInjector;
import com.ixnevio.voicetyping.voicetexttranslator.ui.bottomfragments.text.TextFragment_GeneratedInjector;
import com.ixnevio.voicetyping.voicetexttranslator.ui.bottomfragments.text.TextResultFragment_GeneratedInjector;
import com.ixnevio.voicetyping.voicetexttranslator.ui.bottomfragments.voice.VoiceFragment_GeneratedInjector;
import com.ixnevio.voicetyping.voicetexttranslator.ui.bottomsheets.LanguageBottomSheet_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class SpeakApp_HiltComponents {
    /**
     * The class only groups nested types, so the private constructor keeps it from being
     * instantiated.
     */
    private SpeakApp_HiltComponents() {
    }

    @Subcomponent
    @ViewScoped
    public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {

        /**
         * ViewWithFragmentCBuilderModule exposes this builder as ViewWithFragmentComponentBuilder,
         * the type Hilt's view code asks for.
         */
        @Subcomponent.Builder
        interface Builder extends ViewWithFragmentComponentBuilder {
        }
    }

    /**
     * Per-fragment component, a child of ActivityC. Extending the fragment injector interfaces
     * makes Dagger implement their inject methods against this graph. The two entry points let
     * Hilt fetch default view-model factories and a ViewWithFragmentC builder from a fragment's
     * component. Its one module is what attaches ViewWithFragmentC below it.
     */
    @Subcomponent(modules = {ViewWithFragmentCBuilderModule.class})
    @FragmentScoped
    public static abstract class FragmentC implements BaseFragment_GeneratedInjector, AudioTranslation_GeneratedInjector, DictionaryFragment_GeneratedInjector, DictionaryResultFragment_GeneratedInjector, OcrFragment_GeneratedInjector, TextFragment_GeneratedInjector, TextResultFragment_GeneratedInjector, VoiceFragment_GeneratedInjector, LanguageBottomSheet_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {

        // ActivityC gets this builder through FragmentComponentBuilder, which
        // FragmentCBuilderModule binds.
        @Subcomponent.Builder
        interface Builder extends FragmentComponentBuilder {
        }
    }

    /**
     * View component for views not tied to a fragment, a child of ActivityC. It has no modules and
     * no injectors of its own.
     */
    @Subcomponent
    @ViewScoped
    public static abstract class ViewC implements ViewComponent, GeneratedComponent {

        /**
         * Bound to ViewComponentBuilder by ViewCBuilderModule inside ActivityC.
         */
        @Subcomponent.Builder
        interface Builder extends ViewComponentBuilder {
        }
    }

    /**
     * Per-view-model component, a child of ActivityRetainedC. It installs Hilt's view-model
     * factory module and the BindsModule of each of the five view models. Each view model's
     * KeyModule is installed one level up in ActivityRetainedC, so the two halves for one view
     * model live in different components. The factories entry point lets Hilt read this graph's
     * view-model bindings.
     */
    @Subcomponent(modules = {DictionaryViewModel_HiltModules.BindsModule.class, HiltWrapper_HiltViewModelFactory_ViewModelModule.class, LanguagesViewModel_HiltModules.BindsModule.class, SavedTranslationsViewModel_HiltModules.BindsModule.class, ViewModelPremium_HiltModules.BindsModule.class, VoiceViewModel_HiltModules.BindsModule.class})
    @ViewModelScoped
    public static abstract class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

        // ActivityRetainedC reaches this builder as ViewModelComponentBuilder via
        // ViewModelCBuilderModule.
        @Subcomponent.Builder
        interface Builder extends ViewModelComponentBuilder {
        }
    }

    @Subcomponent(modules = {ActivityModule.class, HiltWrapper_ActivityModule.class, HiltWrapper_DefaultViewModelFactories_ActivityModule.class, FragmentCBuilderModule.class, ViewCBuilderModule.class})
    @ActivityScoped
    public static abstract class ActivityC implements BaseActivity_GeneratedInjector, FavouriteActivity_GeneratedInjector, HomeActivity_GeneratedInjector, LanguagesActivity_GeneratedInjector, NotificationActivity_GeneratedInjector, OcrResultActivity_GeneratedInjector, OnboardingActivity_GeneratedInjector, PremiumActivity_GeneratedInjector, SavedTranslationsActivity_GeneratedInjector, StartActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {

        // Built through ActivityComponentBuilder, which ActivityCBuilderModule binds in
        // ActivityRetainedC.
        @Subcomponent.Builder
        interface Builder extends ActivityComponentBuilder {
        }
    }

    /**
     * Retained component, a child of SingletonC, which under Hilt's ActivityRetainedComponent
     * contract outlives one activity's recreations. It holds the view models' KeyModule classes,
     * the SavedStateHandle and lifecycle modules, and the builder modules for both ActivityC and
     * ViewModelC. Activity and view-model components therefore share one retained parent.
     */
    @Subcomponent(modules = {DictionaryViewModel_HiltModules.KeyModule.class, HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, HiltWrapper_SavedStateHandleModule.class, LanguagesViewModel_HiltModules.KeyModule.class, SavedTranslationsViewModel_HiltModules.KeyModule.class, ActivityCBuilderModule.class, ViewModelCBuilderModule.class, ViewModelPremium_HiltModules.KeyModule.class, VoiceViewModel_HiltModules.KeyModule.class})
    @ActivityRetainedScoped
    public static abstract class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {

        // SingletonC builds this through ActivityRetainedComponentBuilder, via
        // ActivityRetainedCBuilderModule.
        @Subcomponent.Builder
        interface Builder extends ActivityRetainedComponentBuilder {
        }
    }

    @Subcomponent
    @ServiceScoped
    public static abstract class ServiceC implements ServiceComponent, GeneratedComponent {

        /**
         * Bound to ServiceComponentBuilder by ServiceCBuilderModule in SingletonC.
         */
        @Subcomponent.Builder
        interface Builder extends ServiceComponentBuilder {
        }
    }

    @Component(modules = {ApplicationContextModule.class, GlobalModule.class, HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, ActivityRetainedCBuilderModule.class, ServiceCBuilderModule.class})
    @Singleton
    public static abstract class SingletonC implements SpeakApp_GeneratedInjector, NotificationReceiver_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
    }

    /**
     * Installing this module in FragmentC is what makes ViewWithFragmentC its child. Without it,
     * ViewWithFragmentComponentBuilder has no binding in FragmentC.
     */
    @dagger.Module(subcomponents = {ViewWithFragmentC.class})
    interface ViewWithFragmentCBuilderModule {
        // @Binds needs no body: Dagger returns the supplied builder under the interface type.
        @Binds
        ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
    }

    /**
     * Installed only in ActivityC, making FragmentC its child.
     */
    @dagger.Module(subcomponents = {FragmentC.class})
    interface FragmentCBuilderModule {
        // Lets FragmentComponentBuilder requests in ActivityC receive FragmentC.Builder.
        @Binds
        FragmentComponentBuilder bind(FragmentC.Builder builder);
    }

    /**
     * Installed in ActivityC alongside FragmentCBuilderModule, so one activity has two separate
     * child branches.
     */
    @dagger.Module(subcomponents = {ViewC.class})
    interface ViewCBuilderModule {
        // Answers ViewComponentBuilder requests with ViewC.Builder.
        @Binds
        ViewComponentBuilder bind(ViewC.Builder builder);
    }

    /**
     * Installed in ActivityRetainedC, not ActivityC, so view models hang off the retained
     * component and do not depend on one activity instance.
     */
    @dagger.Module(subcomponents = {ViewModelC.class})
    interface ViewModelCBuilderModule {
        // Answers ViewModelComponentBuilder requests with ViewModelC.Builder.
        @Binds
        ViewModelComponentBuilder bind(ViewModelC.Builder builder);
    }

    /**
     * Installed in ActivityRetainedC, making each ActivityC a child of the retained component.
     */
    @dagger.Module(subcomponents = {ActivityC.class})
    interface ActivityCBuilderModule {
        // Answers ActivityComponentBuilder requests with ActivityC.Builder.
        @Binds
        ActivityComponentBuilder bind(ActivityC.Builder builder);
    }

    /**
     * SingletonC installs this module, attaching the retained branch to the root.
     */
    @dagger.Module(subcomponents = {ActivityRetainedC.class})
    interface ActivityRetainedCBuilderModule {
        // Answers ActivityRetainedComponentBuilder requests with ActivityRetainedC.Builder.
        @Binds
        ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
    }

    /**
     * Also installed in SingletonC, so services sit directly under the root with no activity-level
     * components between.
     */
    @dagger.Module(subcomponents = {ServiceC.class})
    interface ServiceCBuilderModule {
        // Answers ServiceComponentBuilder requests with ServiceC.Builder.
        @Binds
        ServiceComponentBuilder bind(ServiceC.Builder builder);
    }
}
