package net.belmeren.puromotorrevista;

public final class R {
    public static final class anim {
        public static final int alpha=0x7f040000;
    }
    public static final class array {
        public static final int jazzy_effects=0x7f080000;
    }
    public static final class attr {
        public static final int actionDistance=0x7f010005;
        public static final int fadeEnabled=0x7f010007;
        public static final int imageHeight=0x7f01000b;
        public static final int imageReflectionRatio=0x7f01000e;
        public static final int imageWidth=0x7f01000a;
        public static final int maxRotation=0x7f010003;
        public static final int outlineColor=0x7f010009;
        public static final int outlineEnabled=0x7f010008;
        public static final int reflectionGap=0x7f01000d;
        public static final int scaleDownGravity=0x7f010004;
        public static final int style=0x7f010006;
        public static final int unselectedAlpha=0x7f010000;
        public static final int unselectedSaturation=0x7f010001;
        public static final int unselectedScale=0x7f010002;
        public static final int withReflection=0x7f01000c;
    }
    public static final class color {
        public static final int bar=0x7f060002;
        public static final int black=0x7f06000b;
        public static final int canvas=0x7f060001;
        public static final int geolocation_permissions_prompt_background=0x7f06000c;
        public static final int holo_blue=0x7f060000;
        public static final int password_edit=0x7f060007;
        public static final int password_text=0x7f060006;
        public static final int red_gobierno_digital=0x7f060003;
        public static final int ssl_text_label=0x7f060008;
        public static final int ssl_text_value=0x7f060009;
        public static final int username_edit=0x7f060005;
        public static final int username_text=0x7f060004;
        public static final int white=0x7f06000a;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
    }
    public static final class drawable {
        public static final int android_orange=0x7f02002e;
        public static final int android_yellow=0x7f02002f;
        public static final int belmeren=0x7f020000;
        public static final int bg=0x7f020001;
        public static final int black=0x7f020030;
        public static final int boton_descarga_lectura=0x7f020002;
        public static final int botones_fondo=0x7f020003;
        public static final int botoninfo=0x7f020004;
        public static final int btn_agenda=0x7f020005;
        public static final int btn_back_active=0x7f020006;
        public static final int btn_back_active_black=0x7f020007;
        public static final int btn_configuracion_active=0x7f020008;
        public static final int btn_contacto=0x7f020009;
        public static final int btn_descargar_active=0x7f02000a;
        public static final int btn_distribucion=0x7f02000b;
        public static final int btn_eventos=0x7f02000c;
        public static final int btn_indice_active=0x7f02000d;
        public static final int btn_info=0x7f02000e;
        public static final int btn_informacion=0x7f02000f;
        public static final int btn_leer_active=0x7f020010;
        public static final int btn_noticias=0x7f020011;
        public static final int btn_refresh_active=0x7f020012;
        public static final int btn_revista=0x7f020013;
        public static final int btn_tv=0x7f020014;
        public static final int busy=0x7f020015;
        public static final int cargando=0x7f020016;
        public static final int darkdenim=0x7f020017;
        public static final int default_video_poster=0x7f020018;
        public static final int email=0x7f020019;
        public static final int fondo=0x7f02001a;
        public static final int formatbullets=0x7f02001b;
        public static final int header=0x7f02001c;
        public static final int home=0x7f02001d;
        public static final int icon_video=0x7f02001e;
        public static final int icono=0x7f02001f;
        public static final int logo=0x7f020020;
        public static final int logo_puro_motor=0x7f020021;
        public static final int my_progress_bar=0x7f020022;
        public static final int orangeslide=0x7f020023;
        public static final int page_num=0x7f020024;
        public static final int phone=0x7f020025;
        public static final int pop_up=0x7f020026;
        public static final int puromotorfondo=0x7f020027;
        public static final int red=0x7f020031;
        public static final int redslide=0x7f020028;
        public static final int slider=0x7f020029;
        public static final int splashpuromotor=0x7f02002a;
        public static final int tiled_background=0x7f02002b;
        public static final int wheel=0x7f02002c;
        public static final int white=0x7f02002d;
    }
    public static final class id {
        public static final int ImageButtonIndice=0x7f0a002c;
        public static final int ImageButtonVolver=0x7f0a002b;
        public static final int RelativeLayout01=0x7f0a002a;
        public static final int accordion=0x7f0a0001;
        public static final int auto=0x7f0a0000;
        public static final int button1=0x7f0a0017;
        public static final int button2=0x7f0a0018;
        public static final int button3=0x7f0a0016;
        public static final int button4=0x7f0a0019;
        public static final int button5=0x7f0a001a;
        public static final int buttonActualizar=0x7f0a001c;
        public static final int buttonBack=0x7f0a0027;
        public static final int buttonInfo=0x7f0a001b;
        public static final int buttonVerPDF=0x7f0a001d;
        public static final int cancel=0x7f0a002e;
        public static final int coverflowReflect=0x7f0a001e;
        public static final int cubein=0x7f0a0002;
        public static final int cubeout=0x7f0a0003;
        public static final int error_console=0x7f0a0036;
        public static final int fliphorizontal=0x7f0a0004;
        public static final int flipvertical=0x7f0a0005;
        public static final int fullscreen_custom_content=0x7f0a0035;
        public static final int imageView1=0x7f0a000e;
        public static final int imageView2=0x7f0a0026;
        public static final int imageViewRevista=0x7f0a003c;
        public static final int imageViewSplash=0x7f0a001f;
        public static final int listView1=0x7f0a0038;
        public static final int listViewIndice=0x7f0a0011;
        public static final int lowerButtons=0x7f0a0032;
        public static final int main_content=0x7f0a0037;
        public static final int page=0x7f0a003a;
        public static final int pageNumber=0x7f0a0034;
        public static final int pageSlider=0x7f0a0033;
        public static final int progress_indicator=0x7f0a003b;
        public static final int relativeLayout1=0x7f0a0010;
        public static final int relativeLayout2=0x7f0a000d;
        public static final int rotatedown=0x7f0a0006;
        public static final int rotateup=0x7f0a0007;
        public static final int scrollView1=0x7f0a0015;
        public static final int searchBack=0x7f0a0030;
        public static final int searchForward=0x7f0a0031;
        public static final int searchText=0x7f0a002f;
        public static final int stack=0x7f0a0008;
        public static final int standard=0x7f0a0009;
        public static final int switcher=0x7f0a0028;
        public static final int tablet=0x7f0a000a;
        public static final int textView1=0x7f0a000f;
        public static final int textView2=0x7f0a0020;
        public static final int textView3=0x7f0a0021;
        public static final int textView4=0x7f0a0022;
        public static final int textView5=0x7f0a0023;
        public static final int textView6=0x7f0a0024;
        public static final int textView7=0x7f0a0025;
        public static final int title=0x7f0a0039;
        public static final int topBar=0x7f0a0029;
        public static final int topBar2=0x7f0a002d;
        public static final int tvNumero1=0x7f0a0012;
        public static final int tvTitulo=0x7f0a0013;
        public static final int webView1=0x7f0a0014;
        public static final int zoomin=0x7f0a000b;
        public static final int zoomout=0x7f0a000c;
    }
    public static final class layout {
        public static final int activity_eventos=0x7f030000;
        public static final int activity_indice=0x7f030001;
        public static final int activity_item_adapter=0x7f030002;
        public static final int activity_main=0x7f030003;
        public static final int activity_menu_principal=0x7f030004;
        public static final int activity_principal=0x7f030005;
        public static final int activity_splash=0x7f030006;
        public static final int activity_ver_info=0x7f030007;
        public static final int activity_ver_video=0x7f030008;
        public static final int buttons=0x7f030009;
        public static final int custom_screen=0x7f03000a;
        public static final int dialog_lista_videos=0x7f03000b;
        public static final int item_lista_videos=0x7f03000c;
        public static final int loading_video=0x7f03000d;
        public static final int main=0x7f03000e;
        public static final int outline_entry=0x7f03000f;
        public static final int picker_entry=0x7f030010;
        public static final int video_loading_progress=0x7f030011;
        public static final int view_lista_revistas=0x7f030012;
    }
    public static final class string {
        public static final int action_settings=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int cancel=0x7f050006;
        public static final int enter_password=0x7f05000c;
        public static final int gen_pdf=0x7f050011;
        public static final int hello_world=0x7f050002;
        public static final int link_control=0x7f05000f;
        public static final int loading_video=0x7f050017;
        public static final int no_further_occurences_found=0x7f050010;
        public static final int no_media_hint=0x7f050004;
        public static final int no_media_warning=0x7f050003;
        public static final int open_failed=0x7f050005;
        public static final int outline_title=0x7f05000b;
        public static final int picker_title=0x7f05000a;
        public static final int progress_title=0x7f050014;
        public static final int search_backwards=0x7f050007;
        public static final int search_document=0x7f050009;
        public static final int search_forwards=0x7f050008;
        public static final int searching_=0x7f05000e;
        public static final int text_not_found=0x7f05000d;
        public static final int title_activity_indice=0x7f050015;
        public static final int title_activity_item_adapter=0x7f050016;
        public static final int title_activity_main=0x7f050013;
        public static final int view_pdf=0x7f050012;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
        public static final int CustomDialog=0x7f090002;
    }
    public static final class styleable {
        public static final int[] CoverFlow = {
            0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d,
            0x7f01000e
        };
        public static final int CoverFlow_imageHeight = 1;
        public static final int CoverFlow_imageReflectionRatio = 4;
        public static final int CoverFlow_imageWidth = 0;
        public static final int CoverFlow_reflectionGap = 3;
        public static final int CoverFlow_withReflection = 2;
        public static final int[] FancyCoverFlow = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005
        };
        public static final int FancyCoverFlow_actionDistance = 5;
        public static final int FancyCoverFlow_maxRotation = 3;
        public static final int FancyCoverFlow_scaleDownGravity = 4;
        public static final int FancyCoverFlow_unselectedAlpha = 0;
        public static final int FancyCoverFlow_unselectedSaturation = 1;
        public static final int FancyCoverFlow_unselectedScale = 2;
        public static final int[] JazzyViewPager = {
            0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009
        };
        public static final int JazzyViewPager_fadeEnabled = 1;
        public static final int JazzyViewPager_outlineColor = 3;
        public static final int JazzyViewPager_outlineEnabled = 2;
        public static final int JazzyViewPager_style = 0;
    }
}
