/*
 * Resolves a badge's look and content once, in the constructor, by layering three sources for each
 * property: a set value in the caller's State wins, then the styled Badge attribute, then a
 * resource or constant fallback. The results go into a private State that the package getters
 * read. The caller's State, or a fresh one when none is given, is kept as overrideState so setters
 * such as setAlpha can record changes there as well. State is Parcelable, so the set of explicit
 * settings can be written to a Parcel and rebuilt from it.
 */
package app.badge;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import com.google.android.material.internal.ThemeEnforcement;

import java.util.Locale;

import com.google.android.material.R;
import com.google.android.material.drawable.DrawableUtils;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.resources.TextAppearance;

public final class BadgeState {
   /**
    * Radii are read as whole pixels and are -1 when the theme and style leave the attribute out.
    */
   final float badgeRadius;
   final float badgeWithTextRadius;
   final float horizontalMargin;
   final float horizontalMarginWithText;
   final float verticalMargin;
   final float verticalMarginWithText;
   /**
    * These two come straight from dimension resources, not from the styled attributes, so a badge
    * style cannot change them.
    */
   final int minBadgeWidth;
   final int minBadgeHeight;
   /**
    * Not final, unlike the dimensions above; read from offsetAlignmentMode with 1 when absent.
    */
   int badgeMode;
   /**
    * Fully resolved values, the only source the getters read.
    */
   private final BadgeState.State state = new BadgeState.State();
   /**
    * The caller's explicit values; setters write here too, so this object stays in step with later
    * changes.
    */
   private final BadgeState.State overrideState;

   /**
    * A nonzero value is stored as the override's styleResId, replacing any style already in the
    * passed State; that State object is kept, not copied, and later setters mutate it.
    */
   BadgeState(Context context, int value, int defStyleAttr, int defStyleRes, BadgeState.State state) {
      BadgeState.State override = state;
      // With no State, every sentinel is at its default, so each property falls through to
      // attributes or fallbacks.
      if (state == null) {
         override = new BadgeState.State();
      }

      if (value != 0) {
         override.styleResId = value;
      }

      // Every read from attributes must happen before the recycle call further down; the locale is
      // the only property resolved after it.
      TypedArray attributes = this.obtainStyledAttributes(context, override.styleResId, defStyleAttr, defStyleRes);
      Resources resources = context.getResources();
      this.badgeRadius = (float)attributes.getDimensionPixelSize(R.styleable.Badge_badgeRadius, -1);
      this.minBadgeWidth = context.getResources().getDimensionPixelSize(R.dimen.mtrl_badge_horizontal_edge_offset);
      this.minBadgeHeight = context.getResources().getDimensionPixelSize(R.dimen.mtrl_badge_text_horizontal_edge_offset);
      this.badgeWithTextRadius = (float)attributes.getDimensionPixelSize(R.styleable.Badge_badgeWithTextRadius, -1);
      this.horizontalMargin = (float)attributes.getDimension(R.styleable.Badge_badgeWidth, resources.getDimension(R.dimen.m3_badge_size));
      this.horizontalMarginWithText = (float)attributes.getDimension(R.styleable.Badge_badgeWithTextWidth, resources.getDimension(R.dimen.m3_badge_with_text_size));
      this.verticalMargin = (float)attributes.getDimension(R.styleable.Badge_badgeHeight, resources.getDimension(R.dimen.m3_badge_size));
      this.verticalMarginWithText = (float)attributes.getDimension(R.styleable.Badge_badgeWithTextHeight, resources.getDimension(R.dimen.m3_badge_with_text_size));
      // value and flag are reused as scratch variables for each property below.
      value = R.styleable.Badge_offsetAlignmentMode;
      boolean flag = true;
      this.badgeMode = attributes.getInt(value, 1);
      state = this.state;
      // State starts alpha at 255, so -2 arrives only when a caller stored it; it then maps to
      // fully opaque 255.
      if (override.alpha == -2) {
         value = 255;
      } else {
         value = override.alpha;
      }

      state.alpha = value;
      // -2 marks an unset override; in the resolved state -1 means no number, which hasNumber
      // checks. With a fresh override and no Badge_number attribute the number becomes -1; with
      // the attribute set to 0 it becomes 0 and hasNumber returns true.
      if (override.number != -2) {
         this.state.number = override.number;
      } else if (attributes.hasValue(R.styleable.Badge_number)) {
         this.state.number = attributes.getInt(R.styleable.Badge_number, 0);
      } else {
         this.state.number = -1;
      }

      // When neither source supplies text, text stays null and hasText returns false.
      if (override.text != null) {
         this.state.text = override.text;
      } else if (attributes.hasValue(R.styleable.Badge_badgeText)) {
         this.state.text = attributes.getString(R.styleable.Badge_badgeText);
      }

      // Copied as is, null included; this property has no attribute or resource fallback.
      this.state.contentDescription = override.contentDescription;
      state = this.state;
      if (override.contentDescriptionNumberless == null) {
         value = R.string.mtrl_badge_numberless_content_description;
         state.contentDescriptionNumberless = context.getString(value);
      } else {
         state.contentDescriptionNumberless = override.contentDescriptionNumberless;
      }

      state = this.state;
      // 0 means unset for this int field and falls back to the plurals resource.
      if (override.contentDescriptionRes == 0) {
         value = R.plurals.mtrl_badge_content_description;
      } else {
         value = override.contentDescriptionRes;
      }

      state.contentDescriptionRes = value;
      state = this.state;
      // When unset, this field receives the string resource id
      // R.string.mtrl_exceed_max_badge_number_content_description.
      if (override.badgeTextAppearance == 0) {
         value = R.string.mtrl_exceed_max_badge_number_content_description;
      } else {
         value = override.badgeTextAppearance;
      }

      state.badgeTextAppearance = value;
      state = this.state;
      // Only an explicit false turns this off; a null override counts as true.
      if (override.autoVisible != null && !override.autoVisible) {
         flag = false;
      } else {
         flag = true;
      }

      state.autoVisible = flag;
      state = this.state;
      // The attribute is read with -2 as its default, so -2 can survive into the resolved state
      // when neither source sets a limit.
      if (override.maxNumber == -2) {
         value = attributes.getInt(R.styleable.Badge_maxNumber, -2);
      } else {
         value = override.maxNumber;
      }

      state.maxNumber = value;
      state = this.state;
      if (override.maxCharacterCount == -2) {
         value = attributes.getInt(R.styleable.Badge_maxCharacterCount, -2);
      } else {
         value = override.maxCharacterCount;
      }

      state.maxCharacterCount = value;
      state = this.state;
      // Boxed override fields use null, not -2 or 0, to mean unset.
      if (override.backgroundRes == null) {
         value = attributes.getResourceId(R.styleable.Badge_badgeShapeAppearance, R.style.ShapeAppearance_M3_Sys_Shape_Corner_Full);
      } else {
         value = override.backgroundRes;
      }

      state.backgroundRes = value;
      state = this.state;
      if (override.backgroundShapeRes == null) {
         value = attributes.getResourceId(R.styleable.Badge_badgeShapeAppearanceOverlay, 0);
      } else {
         value = override.backgroundShapeRes;
      }

      state.backgroundShapeRes = value;
      state = this.state;
      if (override.shapeRes == null) {
         value = attributes.getResourceId(R.styleable.Badge_badgeWithTextShapeAppearance, R.style.ShapeAppearance_M3_Sys_Shape_Corner_Full);
      } else {
         value = override.shapeRes;
      }

      state.shapeRes = value;
      state = this.state;
      if (override.iconTintRes == null) {
         value = attributes.getResourceId(R.styleable.Badge_badgeWithTextShapeAppearanceOverlay, 0);
      } else {
         value = override.iconTintRes;
      }

      state.iconTintRes = value;
      state = this.state;
      // textColor takes the default color of the Badge_backgroundColor attribute.
      if (override.textColor == null) {
         value = resolveColor(context, attributes, R.styleable.Badge_backgroundColor);
      } else {
         value = override.textColor;
      }

      state.textColor = value;
      state = this.state;
      // textAppearance must be resolved before backgroundColor, whose last fallback reads this
      // appearance's text color.
      if (override.textAppearance == null) {
         value = attributes.getResourceId(R.styleable.Badge_badgeTextAppearance, R.style.TextAppearance_MaterialComponents_Badge);
      } else {
         value = override.textAppearance;
      }

      state.textAppearance = value;
      // Order is override, then the Badge_badgeTextColor attribute, then the default text color of
      // the resolved textAppearance.
      if (override.backgroundColor != null) {
         this.state.backgroundColor = override.backgroundColor;
      } else if (attributes.hasValue(R.styleable.Badge_badgeTextColor)) {
         this.state.backgroundColor = resolveColor(context, attributes, R.styleable.Badge_badgeTextColor);
      } else {
         this.state.backgroundColor = new TextAppearance(context, this.state.textAppearance).getTextColor().getDefaultColor();
      }

      state = this.state;
      if (override.gravity == null) {
         value = attributes.getInt(R.styleable.Badge_badgeGravity, 8388661);
      } else {
         value = override.gravity;
      }

      state.gravity = value;
      state = this.state;
      if (override.badgeWidth == null) {
         value = attributes.getDimensionPixelSize(R.styleable.Badge_badgeWidePadding, context.getResources().getDimensionPixelSize(R.dimen.mtrl_badge_long_text_horizontal_padding));
      } else {
         value = override.badgeWidth;
      }

      state.badgeWidth = value;
      state = this.state;
      if (override.badgeHeight == null) {
         value = attributes.getDimensionPixelSize(R.styleable.Badge_badgeVerticalPadding, context.getResources().getDimensionPixelSize(R.dimen.m3_badge_with_text_vertical_padding));
      } else {
         value = override.badgeHeight;
      }

      state.badgeHeight = value;
      state = this.state;
      if (override.horizontalOffset == null) {
         value = attributes.getDimensionPixelOffset(R.styleable.Badge_horizontalOffset, 0);
      } else {
         value = override.horizontalOffset;
      }

      state.horizontalOffset = value;
      state = this.state;
      if (override.verticalOffset == null) {
         value = attributes.getDimensionPixelOffset(R.styleable.Badge_verticalOffset, 0);
      } else {
         value = override.verticalOffset;
      }

      state.verticalOffset = value;
      state = this.state;
      if (override.horizontalOffsetWithText == null) {
         // Falls back to the horizontalOffset resolved just above, so it must come after it: a
         // horizontalOffset of 8 px and no with-text attribute gives 8 px here.
         value = attributes.getDimensionPixelOffset(R.styleable.Badge_horizontalOffsetWithText, this.state.horizontalOffset);
      } else {
         value = override.horizontalOffsetWithText;
      }

      state.horizontalOffsetWithText = value;
      state = this.state;
      if (override.verticalOffsetWithText == null) {
         value = attributes.getDimensionPixelOffset(R.styleable.Badge_verticalOffsetWithText, this.state.verticalOffset);
      } else {
         value = override.verticalOffsetWithText;
      }

      state.verticalOffsetWithText = value;
      state = this.state;
      if (override.additionalOffset == null) {
         value = attributes.getDimensionPixelOffset(R.styleable.Badge_largeFontVerticalOffsetAdjustment, 0);
      } else {
         value = override.additionalOffset;
      }

      state.additionalOffset = value;
      state = this.state;
      // Neither padding has an attribute; without an override both are 0.
      if (override.horizontalPadding == null) {
         value = 0;
      } else {
         value = override.horizontalPadding;
      }

      state.horizontalPadding = value;
      state = this.state;
      if (override.verticalPadding == null) {
         value = 0;
      } else {
         value = override.verticalPadding;
      }

      state.verticalPadding = value;
      state = this.state;
      if (override.visible == null) {
         // visible is read from Badge_autoAdjustToWithinGrandparentBounds, default false.
         flag = attributes.getBoolean(R.styleable.Badge_autoAdjustToWithinGrandparentBounds, false);
      } else {
         flag = override.visible;
      }

      state.visible = flag;
      attributes.recycle();
      if (override.locale == null) {
         // API 24 and later take the default locale of the FORMAT category; older versions take
         // the single default locale.
         if (Build.VERSION.SDK_INT >= 24) {
            this.state.locale = Locale.getDefault(Locale.Category.FORMAT);
         } else {
            this.state.locale = Locale.getDefault();
         }
      } else {
         this.state.locale = override.locale;
      }

      // Stored last, after all fallbacks are read, so overrideState keeps only the explicit values
      // and no resolved ones.
      this.overrideState = override;
   }

   /**
    * Only the default color of the color state list is kept, so colors for other view states are
    * dropped.
    */
   private static int resolveColor(Context context, TypedArray attributes, int index) {
      return MaterialResources.getColorStateList(context, attributes, index).getDefaultColor();
   }

   /**
    * A nonzero styleResId is parsed as an XML resource whose root tag is "badge", and that tag's
    * style attribute is used; with 0 no attribute set is passed and the style is 0.
    */
   private TypedArray obtainStyledAttributes(Context context, int styleResId, int defStyleAttr, int defStyleRes) {
      AttributeSet attrs;
      int styleAttribute;
      if (styleResId != 0) {
         attrs = DrawableUtils.parseDrawableXml(context, styleResId, "badge");
         styleAttribute = attrs.getStyleAttribute();
      } else {
         attrs = null;
         styleAttribute = 0;
      }

      // a style declared in the badge XML wins over the default style resource
      int style = styleAttribute == 0 ? defStyleRes : styleAttribute;
      return ThemeEnforcement.obtainStyledAttributes(context, attrs, R.styleable.Badge, defStyleAttr, style);
   }

   /**
    * All getters read the resolved state, never overrideState.
    */
   int getAdditionalOffset() {
      return this.state.additionalOffset;
   }

   int getAlpha() {
      return this.state.alpha;
   }

   int getBackgroundColor() {
      return this.state.backgroundColor;
   }

   int getBackgroundRes() {
      return this.state.backgroundRes;
   }

   int getBackgroundShapeRes() {
      return this.state.backgroundShapeRes;
   }

   int getBadgeHeight() {
      return this.state.badgeHeight;
   }

   int getBadgeTextAppearance() {
      return this.state.badgeTextAppearance;
   }

   int getBadgeWidth() {
      return this.state.badgeWidth;
   }

   CharSequence getContentDescription() {
      return this.state.contentDescription;
   }

   CharSequence getContentDescriptionNumberless() {
      return this.state.contentDescriptionNumberless;
   }

   int getContentDescriptionRes() {
      return this.state.contentDescriptionRes;
   }

   int getGravity() {
      return this.state.gravity;
   }

   int getHorizontalOffset() {
      return this.state.horizontalOffset;
   }

   int getHorizontalOffsetWithText() {
      return this.state.horizontalOffsetWithText;
   }

   int getHorizontalPadding() {
      return this.state.horizontalPadding;
   }

   int getIconTintRes() {
      return this.state.iconTintRes;
   }

   Locale getLocale() {
      return this.state.locale;
   }

   int getMaxCharacterCount() {
      return this.state.maxCharacterCount;
   }

   int getMaxNumber() {
      return this.state.maxNumber;
   }

   int getNumber() {
      return this.state.number;
   }

   int getShapeRes() {
      return this.state.shapeRes;
   }

   String getText() {
      return this.state.text;
   }

   int getTextAppearance() {
      return this.state.textAppearance;
   }

   int getTextColor() {
      return this.state.textColor;
   }

   int getVerticalOffset() {
      return this.state.verticalOffset;
   }

   int getVerticalOffsetWithText() {
      return this.state.verticalOffsetWithText;
   }

   int getVerticalPadding() {
      return this.state.verticalPadding;
   }

   /**
    * -1 is the resolved marker for no number.
    */
   boolean hasNumber() {
      boolean result;
      if (this.state.number != -1) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   boolean hasText() {
      boolean result;
      if (this.state.text != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   boolean isAutoVisible() {
      return this.state.autoVisible;
   }

   boolean isVisible() {
      return this.state.visible;
   }

   /**
    * Writing both copies means a State parcelled from overrideState, and a BadgeState built again
    * from it, keeps the new alpha.
    */
   void setAlpha(int alpha) {
      this.state.alpha = alpha;
      this.overrideState.alpha = alpha;
   }

   /**
    * Int fields use -2, or 0 for resource ids, as unset markers; boxed fields use null. alpha
    * starts at 255 and autoVisible at true.
    */
   public static final class State implements Parcelable {
      public static final Parcelable.Creator<BadgeState.State> CREATOR = new Parcelable.Creator<BadgeState.State>() {
         @Override
         public BadgeState.State createFromParcel(Parcel parcel) {
            return new BadgeState.State(parcel);
         }

         @Override
         public BadgeState.State[] newArray(int size) {
            return new BadgeState.State[size];
         }
      };
      private Integer additionalOffset;
      private int alpha = 255;
      private Boolean autoVisible = true;
      private Integer backgroundColor;
      private Integer backgroundRes;
      private Integer backgroundShapeRes;
      private Integer badgeHeight;
      private int badgeTextAppearance;
      private Integer badgeWidth;
      private CharSequence contentDescription;
      private CharSequence contentDescriptionNumberless;
      private int contentDescriptionRes;
      private Integer gravity;
      private Integer horizontalOffset;
      private Integer horizontalOffsetWithText;
      private Integer horizontalPadding;
      private Integer iconTintRes;
      private Locale locale;
      private int maxCharacterCount = -2;
      private int maxNumber = -2;
      private int number = -2;
      private Integer shapeRes;
      private int styleResId;
      private String text;
      private Integer textAppearance;
      private Integer textColor;
      private Integer verticalOffset;
      private Integer verticalOffsetWithText;
      private Integer verticalPadding;
      private Boolean visible;

      public State() {
      }

      /**
       * Reads must follow writeToParcel's order exactly; a new field has to be added at the same
       * position in both methods.
       */
      State(Parcel parcel) {
         this.styleResId = parcel.readInt();
         // Boxed fields go through readSerializable so a null written out comes back as null.
         this.textColor = (Integer)parcel.readSerializable();
         this.backgroundColor = (Integer)parcel.readSerializable();
         this.textAppearance = (Integer)parcel.readSerializable();
         this.backgroundRes = (Integer)parcel.readSerializable();
         this.backgroundShapeRes = (Integer)parcel.readSerializable();
         this.shapeRes = (Integer)parcel.readSerializable();
         this.iconTintRes = (Integer)parcel.readSerializable();
         this.alpha = parcel.readInt();
         this.text = parcel.readString();
         this.number = parcel.readInt();
         this.maxNumber = parcel.readInt();
         this.maxCharacterCount = parcel.readInt();
         // Content descriptions come back as plain Strings, because writeToParcel writes them with
         // toString and so drops any spans.
         this.contentDescription = parcel.readString();
         this.contentDescriptionNumberless = parcel.readString();
         this.contentDescriptionRes = parcel.readInt();
         this.gravity = (Integer)parcel.readSerializable();
         this.badgeWidth = (Integer)parcel.readSerializable();
         this.badgeHeight = (Integer)parcel.readSerializable();
         this.horizontalOffset = (Integer)parcel.readSerializable();
         this.verticalOffset = (Integer)parcel.readSerializable();
         this.horizontalOffsetWithText = (Integer)parcel.readSerializable();
         this.verticalOffsetWithText = (Integer)parcel.readSerializable();
         this.additionalOffset = (Integer)parcel.readSerializable();
         this.horizontalPadding = (Integer)parcel.readSerializable();
         this.verticalPadding = (Integer)parcel.readSerializable();
         this.autoVisible = (Boolean)parcel.readSerializable();
         this.locale = (Locale)parcel.readSerializable();
         this.visible = (Boolean)parcel.readSerializable();
      }

      @Override
      public int describeContents() {
         return 0;
      }

      @Override
      public void writeToParcel(Parcel parcel, int flags) {
         parcel.writeInt(this.styleResId);
         parcel.writeSerializable(this.textColor);
         parcel.writeSerializable(this.backgroundColor);
         parcel.writeSerializable(this.textAppearance);
         parcel.writeSerializable(this.backgroundRes);
         parcel.writeSerializable(this.backgroundShapeRes);
         parcel.writeSerializable(this.shapeRes);
         parcel.writeSerializable(this.iconTintRes);
         parcel.writeInt(this.alpha);
         parcel.writeString(this.text);
         parcel.writeInt(this.number);
         parcel.writeInt(this.maxNumber);
         parcel.writeInt(this.maxCharacterCount);
         // A null description is written as a null string, which keeps the unset marker for the
         // numberless fallback.
         CharSequence description = this.contentDescription;
         String descriptionText;
         if (description != null) {
            descriptionText = description.toString();
         } else {
            descriptionText = null;
         }

         parcel.writeString(descriptionText);
         description = this.contentDescriptionNumberless;
         if (description != null) {
            descriptionText = description.toString();
         } else {
            descriptionText = null;
         }

         parcel.writeString(descriptionText);
         parcel.writeInt(this.contentDescriptionRes);
         parcel.writeSerializable(this.gravity);
         parcel.writeSerializable(this.badgeWidth);
         parcel.writeSerializable(this.badgeHeight);
         parcel.writeSerializable(this.horizontalOffset);
         parcel.writeSerializable(this.verticalOffset);
         parcel.writeSerializable(this.horizontalOffsetWithText);
         parcel.writeSerializable(this.verticalOffsetWithText);
         parcel.writeSerializable(this.additionalOffset);
         parcel.writeSerializable(this.horizontalPadding);
         parcel.writeSerializable(this.verticalPadding);
         parcel.writeSerializable(this.autoVisible);
         parcel.writeSerializable(this.locale);
         parcel.writeSerializable(this.visible);
      }
   }
}
